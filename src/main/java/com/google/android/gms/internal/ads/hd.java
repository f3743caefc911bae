package com.google.android.gms.internal.ads;

/**
 * Four loose slots that ProfileMakerActivity fills and reads back while it builds the editor.
 */
public final class hd {
    public final int kind;
    public final boolean flag;
    public Object w;
    public Object x;
    public Object y;
    public Object z;

    public hd(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
