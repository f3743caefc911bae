/*
 * Two plain flags recording whether the editor is adding images or text.
 */
package app.overlay;

/** Which kind of item the editor is adding. */
public class EditorSettings {
    public boolean imageMode;
    public boolean textMode;
}
