// Stands in for Google Mobile Ads' mediation adapter factory; there are no adapters here.
package com.google.android.gms.internal.ads;

public final class Ga {
}
