// Stand-in for Facebook Audience Network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {
    public InterstitialAd(Context context, String placementId) {}
    public boolean show() {
        return false;
    }
}
