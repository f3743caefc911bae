// Stands in for Google Mobile Ads' FullScreenContentCallback of a full-screen ad.
package adsapi;

public abstract class FullScreenCallback {
    public void onDismissed() {
    }

    public void onShowFailed() {
    }

    public void onShown() {
    }
}
