/*
 * Runs the splash screen: it checks the connection, shows a native ad, and loads the music list
 * through App.baseApiService into BackgroundAudioService's static lists. The start button is made
 * visible, and the progress bar hidden, only when the list arrives; a missing connection, a failed
 * request or a null body shows a message and finishes the activity. Clicking start calls the
 * native loadActivity, whose code is in the library loaded when the class initializes.
 * baseApiService is ready here because Android runs Application.onCreate before any activity is
 * created.
 */
package com.garnevo.wwethemesongs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.garnevo.wwethemesongs.models.Music;
import com.garnevo.wwethemesongs.services.BackgroundAudioService;
import com.garnevo.wwethemesongs.util.InternetCheck;
import com.garnevo.wwethemesongs.util.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity {
    static {
        // Runs once, when the class is first initialized and before loadActivity can be called; if
        // the library cannot be loaded, the class fails to initialize.
        System.loadLibrary("http-json");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Checking for internet connection
        new InternetCheck(new InternetCheck.Consumer() {
            @Override
            public void accept(Boolean isConnected) {
                // Only the disconnected case is handled; when connected, the screen goes on with
                // the music request below.
                if (!isConnected) {
                    Toast.makeText(SplashActivity.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        final ProgressBar progBar = findViewById(R.id.progress_bar);
        if (progBar != null) {
            progBar.setIndeterminate(true);
            progBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }

        // Native ad container
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        Utils.showNativeAd(this, nativeAdContainer);

        // Load activity on click
        final ImageView ibStart = findViewById(R.id.ibStart);
        ibStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadActivity();
            }
        });

        // The static list is reset before the request, so a list left from an earlier run is not
        // read while the new one loads.
        BackgroundAudioService.listOfMusics = new ArrayList<>();
        App.baseApiService.listMusics().enqueue(new Callback<ArrayList<Music>>() {
            @Override
            public void onResponse(Call<ArrayList<Music>> call, Response<ArrayList<Music>> response) {
                // Both fields get the same list object. An error status gives no body: a failure.
                if (response.body() == null) {
                    // Passing a null Throwable works here because onFailure never reads it.
                    onFailure(call, null);
                    return;
                }
                BackgroundAudioService.listOfMusics = response.body();
                BackgroundAudioService.listOfFilteredMusics = response.body();
                // The start button is shown only here, after both static lists hold the response.
                ibStart.setVisibility(View.VISIBLE);
                progBar.setVisibility(View.GONE);
            }

            // A failure shows a message and closes the splash screen.
            @Override
            public void onFailure(Call<ArrayList<Music>> call, Throwable t) {
                Toast.makeText(SplashActivity.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font set up in App to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public native void loadActivity();
}
