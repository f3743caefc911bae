/*
 * Callback the editor uses to tell its host screen about selection changes.
 */
package app.overlay;

/** The screen that hosts the editor: told when an item of a kind is selected or released. */
public interface ActivityHost {
    void refreshList(boolean selected, ItemKind itemKind);
}
