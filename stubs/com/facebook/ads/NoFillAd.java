// Stand-in for Facebook Audience Network: an ad network with nothing to serve, so every load fails.
package com.facebook.ads;

class NoFillAd implements Ad {
    private AdListener listener;
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
    public void loadAd() {
        // Fails synchronously; real loads report asynchronously.
        listener.onError(this, new AdError());
    }
    public boolean isAdLoaded() {
        return false;
    }
}
