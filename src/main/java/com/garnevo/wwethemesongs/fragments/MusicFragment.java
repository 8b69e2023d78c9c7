/*
 * Lists the filtered songs and sends the tapped row's index to BackgroundAudioService, which plays
 * that song or stops it if it is already playing.
 */
package com.garnevo.wwethemesongs.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garnevo.wwethemesongs.models.Music;
import com.garnevo.wwethemesongs.services.BackgroundAudioService;
import com.garnevo.wwethemesongs.util.Utils;

import java.util.ArrayList;

public class MusicFragment extends ListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is a static field set outside this class; while it is null an empty list is
        // shown, and the adapter is not refreshed if it is filled later.
        ArrayList<Music> musics = BackgroundAudioService.listOfFilteredMusics;
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, musics != null ? musics : new ArrayList<Music>()));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Utils.countClick(getActivity());
        // Only the index travels; the service looks it up in the same static list, so that list
        // must not change between showing the rows and the tap.
        getActivity().startService(new Intent(getActivity(), BackgroundAudioService.class).putExtra("position", position));
    }
}
