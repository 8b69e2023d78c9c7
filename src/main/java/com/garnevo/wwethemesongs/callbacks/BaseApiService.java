package com.garnevo.wwethemesongs.callbacks;

import com.garnevo.wwethemesongs.Constatns;
import com.garnevo.wwethemesongs.models.Music;
import com.garnevo.wwethemesongs.models.OtherApp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BaseApiService {
    @GET(Constatns.musicsJSONURL)
    Call<ArrayList<Music>> listMusics();

    @GET(Constatns.imagesJSONURL)
    Call<String[]> listImages();

    @GET(Constatns.otherAppsJSONURL)
    Call<ArrayList<OtherApp>> listOtherApps();
}
