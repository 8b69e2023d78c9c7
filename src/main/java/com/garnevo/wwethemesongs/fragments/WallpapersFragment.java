/*
 * Builds a two-column wallpaper grid from the image feed: the RecyclerView is returned at once and
 * gets its GalleryAdapter only when the asynchronous listImages call answers.
 */
package com.garnevo.wwethemesongs.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnevo.wwethemesongs.App;
import com.garnevo.wwethemesongs.adapters.GalleryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpapersFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // adapter can be set on the view directly.
        App.baseApiService.listImages().enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(Call<String[]> call, Response<String[]> response) {
                recyclerView.setAdapter(new GalleryAdapter(getActivity(), response.body()));
            }

            // A failed request leaves the grid with no adapter and shows no message.
            @Override
            public void onFailure(Call<String[]> call, Throwable t) {}
        });
        return recyclerView;
    }
}
