/*
 * Entry from the other-apps feed: the title Utils shows in its dialog and the URL it opens.
 */
package com.garnevo.wwethemesongs.models;

public class OtherApp {
    public String name;
    public String url;
}
