// Stand-in for Google Mobile Ads: with nothing to serve, a load never completes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loading;
    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    /**
     * Skips real loadAd's ad-unit-ID check.
     */
    public void loadAd(AdRequest request) {
        loading = true;
    }
    public boolean isLoading() {
        return loading;
    }
    public boolean isLoaded() {
        return false;
    }
    public void show() {}
}
