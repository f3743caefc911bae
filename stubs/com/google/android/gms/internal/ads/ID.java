// Stands in for Play Billing's product-details cast helper as the shrunk build names it; it checks nothing.
package com.google.android.gms.internal.ads;

public final class ID {
    public static void q(Object o) {
    }
}
