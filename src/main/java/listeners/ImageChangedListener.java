/*
 * Holds only the variant number and defines no callback of its own.
 */
package listeners;

/** The source image's change listener; kind is the caller's variant number. */
public class ImageChangedListener {
    public final int kind;

    public ImageChangedListener(int kind) {
        this.kind = kind;
    }
}
