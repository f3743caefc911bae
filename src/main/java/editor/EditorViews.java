/*
 * Mutable holder of a context and three editor views kept as plain objects, which callers cast
 * back; kind and flag are fixed when it is built.
 */
package editor;

/**
 * Four loose slots that ProfileMakerActivity fills and reads back while it builds the editor.
 */
public final class EditorViews {
    public final int kind;
    public final boolean flag;
    public Object context;
    public Object editorView;
    public Object sourceView;
    public Object drawingView;

    public EditorViews(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
