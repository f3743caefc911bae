/*
 * Three guide line display modes, tagged with ints 1 to 3.
 */
package app.cropper;

public enum GuidelinesMode {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3);

    public final int value;

    private GuidelinesMode(int value) {
        this.value = value;
    }
}
