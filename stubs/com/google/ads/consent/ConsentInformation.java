// Stand-in for Google consent: keeps the status that was set.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    /**
     * Starts null, not UNKNOWN; never persisted.
     */
    private ConsentStatus consentStatus;
    public static ConsentInformation getInstance(Context context) {
        return instance;
    }
    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }
}
