// Stand-in for the colorpicker library's ColorPickerObserver: b gets the colour picked with OK.
package y6;

public abstract class g_2 {
    public abstract void b(int color);
}
