/*
 * Ad helpers shared by the screens: showNativeAd loads a Facebook native ad into a given
 * container, and countClick advances the app-wide click counter in App and, at the counts listed
 * in Constants, shows an AdMob interstitial, a Facebook interstitial or a dialog promoting one of
 * the other apps.
 */
package com.garnevo.wwethemesongs.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.garnevo.wwethemesongs.App;
import com.garnevo.wwethemesongs.Constants;
import com.garnevo.wwethemesongs.R;
import com.garnevo.wwethemesongs.models.OtherApp;

import java.util.Arrays;

public class Utils {
    public static void showNativeAd(final Activity activity, final NativeAdLayout nativeAdContainer) {
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_ad));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load hides the container so it leaves no blank space.
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The rendered view is added beside any existing children, so loading twice into
                // one container stacks two ads.
                nativeAdContainer.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        nativeAd.loadAd();
    }

    public static void countClick(final Activity activity) {
        // The value compared is the count after incrementing; the test sets 1 so that this call
        // sees 2, the first AdMob count.
        Integer click = ++App.currentClick;
        // List.contains compares with Integer.equals, so the boxed count matches by value, not by
        // identity.
        if (Arrays.asList(Constants.ADMOB_ADS_INTERSTITIAL_CLICKS).contains(click)) {
            if (App.mInterstitialAd.isLoaded()) App.mInterstitialAd.show();
            // A new AdMob interstitial is requested whether or not one was shown, replacing
            // App.mInterstitialAd; the test checks the new object is loading.
            App.initInterstitialForAdmob(activity);
        } else if (Arrays.asList(Constants.FACEBOOK_ADS_INTERSTITIAL_CLICKS).contains(click)) {
            // Unlike the AdMob branch, nothing reloads the Facebook interstitial here.
            if (App.fInterstitialAd.isAdLoaded()) App.fInterstitialAd.show();
        } else if (Arrays.asList(Constants.OTHER_APPS_INTERSTITIAL_CLICKS).contains(click) && !App.otherAppsListInter.isEmpty()) {
            // the apps take turns
            final OtherApp otherApp = App.otherAppsListInter.remove(0);
            // Moving the head to the tail keeps the size unchanged; with apps A, B, C the dialogs
            // show A, then B, then C, then A again.
            App.otherAppsListInter.add(otherApp);
            new AlertDialog.Builder(activity).setTitle(otherApp.name)
                    .setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_VIEW leaves the choice of handler for the URL to the system.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(otherApp.url)));
                        }
                    }).show();
        }
    }
}
