// Stand-in for Google AdMob mediation: only its class is named.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
