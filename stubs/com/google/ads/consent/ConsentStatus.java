// Stand-in for Google consent: the consent statuses.
package com.google.ads.consent;

public enum ConsentStatus {
    /**
     * Lacks the real enum's UNKNOWN.
     */
    PERSONALIZED, NON_PERSONALIZED
}
