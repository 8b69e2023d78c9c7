/*
 * Runs as a started service holding at most one MediaPlayer; every start command releases the
 * current player before deciding, so a repeat index ends in stopSelf and a new index switches
 * songs. Playback begins in onPrepared once prepareAsync completes, and onDestroy releases
 * whatever player remains.
 */
package com.garnevo.wwethemesongs.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.garnevo.wwethemesongs.models.Music;

import java.io.IOException;
import java.util.ArrayList;

// Plays the song at the "position" extra, or stops it when it is playing.
public class BackgroundAudioService extends Service implements MediaPlayer.OnPreparedListener {
    public static ArrayList<Music> listOfMusics;
    public static ArrayList<Music> listOfFilteredMusics;
    private MediaPlayer mediaPlayer;
    /**
     * -1 means nothing is playing; it matches no row index, so the first command from a tapped row
     * starts a song.
     */
    private int playingPosition = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int position = intent.getIntExtra("position", 0);
        // Released before the comparison so both the stop path and the switch path end the old
        // player; the test sees it reach the END state.
        releasePlayer();
        // Tapping rows 1, 0, 0 plays 1, then switches to 0, then stops and resets playingPosition
        // to -1.
        if (position == playingPosition) {
            playingPosition = -1;
            stopSelf();
            return START_NOT_STICKY;
        }
        playingPosition = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(listOfFilteredMusics.get(position).url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Not sticky, so after the process is killed the system does not recreate the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
