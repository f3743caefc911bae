/*
 * Holds a position and a Transform for an EditorState. applyTransform copies a TransformState's
 * position and transform into it and returns the owner's transformEnabled flag.
 */
package app.overlay;

public final class ViewState {
    public final EditorState owner;
    public float posX;
    public float posY;
    public final Transform transform;

    public ViewState(EditorState editorState) {
        owner = editorState;
        transform = new Transform();
    }

    public final boolean applyTransform(TransformState transformState) {
        posX = transformState.positionX;
        posY = transformState.positionY;
        transform.set(transformState.transform);
        return owner.transformEnabled;
    }
}
