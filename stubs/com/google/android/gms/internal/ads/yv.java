// Stands in for Google Mobile Ads' ad format value (see M2.e_2.b).
package com.google.android.gms.internal.ads;

public final class yv {
}
