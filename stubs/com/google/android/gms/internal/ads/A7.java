// Stands in for Google Mobile Ads' feature-flag registry: ha and ia are flag keys (background
// initialisation, background app-open loading); a(context) loads the flags, which here keep their
// defaults in adsclient.FlagConfig.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class A7 {
    public static final String ha = "gads:init:init_on_bg_thread";
    public static final String ia = "gads:app_open_load_on_bg_thread";

    public static void a(Context context) {
    }
}
