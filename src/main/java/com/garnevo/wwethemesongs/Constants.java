/*
 * Holds the fixed settings the app reads: the feeds host and the JSON paths fetched from it, the
 * font name, save folders, and the click counts at which Utils.countClick shows each kind of
 * interstitial.
 */
package com.garnevo.wwethemesongs;

public class Constants {
    /**
     * The JSON paths below are relative, with no leading slash.
     */
    // The feeds.url setting names another server.
    public static final String baseJSONURL = System.getProperty("feeds.url", "https://www.feeds.example");
    /**
     * Retrofit resolves these against its base URL, and a leading slash would resolve from the
     * host root and drop any path in that base.
     */
    public static final String musicsJSONURL = "musicapp/wwe/songs/wwe.json";
    public static final String imagesJSONURL = "musicapp/wwe/wallpapers/wallpapers.json";
    public static final String otherAppsJSONURL = "publisher/kpopstudio/other_apps.json";
    public static final String fontName = "Exo-Medium.otf";
    public static final String imageSavePath = "jojo_images";
    public static final String musicSavePath = "jojo_music";
    /**
     * None of the three click arrays shares a value with another, so no count appears in more than
     * one of them.
     */
    public static final Integer[] ADMOB_ADS_INTERSTITIAL_CLICKS = new Integer[] { 2, 11, 20 };
    public static final Integer[] FACEBOOK_ADS_INTERSTITIAL_CLICKS = new Integer[] { 5, 14, 23 };
    public static final Integer[] OTHER_APPS_INTERSTITIAL_CLICKS = new Integer[] { 9, 17, 26 };
    public static final int NATIVE_FACEBOOK_WALLPAPERS_NUM = 4;
}
