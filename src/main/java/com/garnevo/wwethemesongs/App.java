/*
 * Sets up process-wide services when the application starts and keeps them in static fields that
 * other screens read: the default font, a Retrofit client for the JSON base address, AdMob and
 * Audience Network interstitials, and OneSignal notifications. The Retrofit interface is stored in
 * baseApiService and then used at once to fetch the list of other apps into two static lists.
 * AdMob interstitials are rebuilt through initInterstitialForAdmob, whose request type follows
 * showPersonalizedAds at the time of the call.
 */
package com.garnevo.wwethemesongs;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.garnevo.wwethemesongs.callbacks.BaseApiService;
import com.garnevo.wwethemesongs.models.OtherApp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {
    /**
     * Replaced by a new, loading object on each call to initInterstitialForAdmob, so code holding
     * an older reference keeps the previous ad object.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static InterstitialAd fInterstitialAd;
    /**
     * Starts as an empty list rather than null, and stays empty if the fetch in onCreate fails or
     * returns no body.
     */
    public static ArrayList<OtherApp> otherAppsList = new ArrayList<>();
    /**
     * Filled with a separate copy of the response, so changes to this list leave otherAppsList
     * untouched.
     */
    public static ArrayList<OtherApp> otherAppsListInter = new ArrayList<>();
    /**
     * Read only while initInterstitialForAdmob runs, where it picks both the consent status and
     * the kind of ad request.
     */
    public static boolean showPersonalizedAds = true;
    public static BaseApiService baseApiService;
    public static int currentClick = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // initialize default font
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(Constants.fontName)
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Create retrofit object
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.baseJSONURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Initialize Google Admob
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        // Initialize Facebook Audience Network
        AudienceNetworkAds.initialize(this);

        // Initialize Google Admob Interstitial Ads
        initInterstitialForAdmob(this);

        // Initialize Facebook Audience Network Interstitial Ads
        fInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_ad));
        // A dismissed ad is followed by the next one.
        fInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {}

                    @Override
                    public void onAdLoaded(Ad ad) {}

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fInterstitialAd.loadAd();
                    }
                });
        // The first load is started here; later loads come only from onInterstitialDismissed.
        fInterstitialAd.loadAd();

        // Initialize OneSignal
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true).init();

        // Prepare BaseApiService
        baseApiService = retrofit.create(BaseApiService.class);

        // Must run after baseApiService is assigned, since the request is made through it;
        // Retrofit delivers the result asynchronously, so both lists stay empty until it arrives.
        baseApiService.listOtherApps().enqueue(new Callback<ArrayList<OtherApp>>() {
            @Override
            public void onResponse(Call<ArrayList<OtherApp>> call, Response<ArrayList<OtherApp>> response) {
                // A null body, as Retrofit gives for an error status, leaves both lists at their
                // previous values.
                if (response.body() != null) {
                    otherAppsList = response.body();
                    otherAppsListInter = new ArrayList<>(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OtherApp>> call, Throwable t) {}
        });
    }

    /**
     * The AdMob adapter reads the extra "npa" set to "1" as a request for non-personalized ads; a
     * new Bundle is built on each call.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        return extras;
    }

    public static void initInterstitialForAdmob(final Context context) {

        AdRequest adRequest;

        // The consent status is stored with the consent SDK before the request is built, so the
        // saved status and the request always match.
        if (showPersonalizedAds) {
            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);

            adRequest = new AdRequest.Builder().build();
        } else {
            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
        }

        // Each call creates a new ad object, sets its unit id from resources and starts loading,
        // so the Context must be able to reach the app's resources.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_ad));
        mInterstitialAd.loadAd(adRequest);
    }
}
