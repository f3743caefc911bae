/*
 * Five item kinds, used both in host notifications and as view tags.
 */
package app.overlay;

/** Kind of an editor item; also the tag of each item's root view. */
public enum ItemKind {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI, STICKER
}
