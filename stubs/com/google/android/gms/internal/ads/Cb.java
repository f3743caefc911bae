// Stands in for Google Mobile Ads' loaded native ad: here an empty placeholder ad with no media,
// which TemplateView shows as a plain box.
package com.google.android.gms.internal.ads;

import I2.K0_2;
import R2.c_2;

public final class Cb extends c_2 {
    @Override
    public K0_2 a() {
        return null;
    }
}
