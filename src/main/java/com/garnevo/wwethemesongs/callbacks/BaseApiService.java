/*
 * Retrofit interface for the three feeds: the song list, wallpaper URLs as a plain string array,
 * and other-app entries, each a GET on a Constants path relative to the configured base URL.
 */
package com.garnevo.wwethemesongs.callbacks;

import com.garnevo.wwethemesongs.Constants;
import com.garnevo.wwethemesongs.models.Music;
import com.garnevo.wwethemesongs.models.OtherApp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BaseApiService {
    @GET(Constants.musicsJSONURL)
    Call<ArrayList<Music>> listMusics();

    @GET(Constants.imagesJSONURL)
    Call<String[]> listImages();

    @GET(Constants.otherAppsJSONURL)
    Call<ArrayList<OtherApp>> listOtherApps();
}
