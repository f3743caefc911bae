// Stands in for the immutable list that Play Billing bundles (Guava's ImmutableList).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class e_2 extends AbstractList {
    /** the empty list iterator */
    public static final c_2 w = new c_2();
}
