// Stands in for the unmodifiable list iterator that Play Billing bundles; only its type is used.
package com.google.android.gms.internal.play_billing;

public final class c_2 {
}
