// Stands in for Google Mobile Ads' AdMob mediation adapter; only its type is used here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
