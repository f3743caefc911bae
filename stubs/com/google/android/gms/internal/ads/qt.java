// Stands in for Google Mobile Ads' mediation interstitial listener; w is the adapter listener it reports to.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public class qt implements MediationListener {
    public Na w;
}
