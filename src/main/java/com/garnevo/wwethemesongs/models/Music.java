/*
 * Song entry from the music feed; toString gives the name, which is what the song list rows
 * display.
 */
package com.garnevo.wwethemesongs.models;

public class Music {
    public String name;
    public String url;

    @Override
    public String toString() {
        return name;
    }
}
