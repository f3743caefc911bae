// Stands in for Google Mobile Ads' client-side flags: t() gives the flag's value. All are off here,
// so initialisation and loading run on the calling thread.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final Z7 a = new Z7(false);
    public static final Z7 b = new Z7(false);
    public static final Z7 d = new Z7(false);

    private final Object value;

    private Z7(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
