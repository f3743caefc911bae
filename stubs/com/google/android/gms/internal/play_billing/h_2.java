// Stands in for the regular immutable list that Play Billing bundles; z is the empty list.
package com.google.android.gms.internal.play_billing;

public final class h_2 extends e_2 {
    public static final e_2 z = new h_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + ", size 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
