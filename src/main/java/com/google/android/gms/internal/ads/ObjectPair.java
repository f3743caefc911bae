/*
 * Immutable holder that carries two untyped values together; callers cast each value back to the
 * type they stored in it.
 */
package com.google.android.gms.internal.ads;

/** Two values handed on together: for the crop save, the view and its CropImageActivity. */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
