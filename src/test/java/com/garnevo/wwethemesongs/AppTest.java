/*
 * Robolectric tests that drive the app end to end against a local feeds server started before and
 * stopped after each test: start-up and the splash's offline path, the music tab with the audio
 * service, the wallpaper gallery and preview, and click-count ads. Ad, consent and push classes
 * come from stubs, so ad loads fail or never finish and the tests check the app's own reactions.
 * Network answers arrive on background threads, so await sleeps in real time while advancing the
 * main looper's clock.
 */
package com.garnevo.wwethemesongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.ImageView;

import com.garnevo.wwethemesongs.services.BackgroundAudioService;
import com.garnevo.wwethemesongs.util.Utils;
import com.google.ads.consent.*;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import feeds.FeedsServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.*;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() throws Exception {
        FeedsServer.start();
        // Registers PicassoProvider, from which Picasso.get() takes its context, before
        // ImagePreview calls it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        FeedsServer.stop();
    }

    // Runs the main looper and its clock until done.
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of 25 ms, about 5 s, before the final assert fails.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            // Sleeping lets background threads deliver their results; idling the looper then runs
            // the callbacks they posted to it.
            shadowOf(getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /**
     * Returns once the splash either shows its start button or is finishing, the two outcomes the
     * tests check.
     */
    private static Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.findViewById(R.id.ibStart).getVisibility() == View.VISIBLE || splash.isFinishing());
        return splash;
    }

    @Test
    public void appStartsAndSplashLoadsSongsThenStartOpensTabs() throws Exception {
        // These hold before any activity starts, so the tests expect App's start-up to have set
        // the font, personalized consent, the API service and an AdMob load.
        assertEquals(Constants.fontName, CalligraphyConfig.get().getFontPath());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(null).getConsentStatus());
        assertTrue(App.baseApiService != null && App.mInterstitialAd.isLoading());
        Activity splash = launch();
        assertEquals(2, BackgroundAudioService.listOfMusics.size());
        assertEquals(View.GONE, splash.findViewById(R.id.progress_bar).getVisibility());
        splash.findViewById(R.id.ibStart).performClick();
        assertTrue(splash.isFinishing());
        // The intent the splash started is replayed into MainActivity, so the activity under test
        // is the one the splash asked for.
        ViewPager pager = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get().findViewById(R.id.viewpager);
        assertEquals("Music", pager.getAdapter().getPageTitle(0));
        assertEquals("Wallpapers", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void splashWithoutFeedsHostToastsAndFinishes() throws Exception {
        // With nothing listening on the feeds port, the connection check fails and the splash
        // toasts and finishes.
        FeedsServer.stop();
        assertTrue(launch().isFinishing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // An HttpServer with no contexts answers every request with 404; InternetCheck still
        // connects, so this covers the splash finishing when the feed requests fail instead.
        HttpServer host = HttpServer.create(new InetSocketAddress(new URL(Constants.baseJSONURL).getPort()), 0); // answers 404
        host.start();
        assertTrue(launch().isFinishing());
        host.stop(0);
    }

    /**
     * Sends one start command, idles the looper so the shadow player prepares and onPrepared
     * starts it, then reads the private mediaPlayer field, which is null after the stop path.
     */
    private static MediaPlayer play(ServiceController<BackgroundAudioService> service, Intent intent) {
        service.withIntent(intent).startCommand(0, 0);
        shadowOf(getMainLooper()).idle();
        return ReflectionHelpers.getField(service.get(), "mediaPlayer");
    }

    @Test
    public void musicTabPlaysTappedSongsInService() throws Exception {
        launch();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListFragment tab = (ListFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Champion Theme", tab.getListAdapter().getItem(1).toString());
        shadowOf(tab.getListView()).performItemClick(1);
        // Gives every source a 1000 ms duration and a 0 ms prepare delay; it must be set before
        // setDataSource runs in the service.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric records startService without running it, so the service is built here and
        // fed the recorded intent.
        ServiceController<BackgroundAudioService> service = Robolectric.buildService(BackgroundAudioService.class).create();
        MediaPlayer first = play(service, shadowOf(main).getNextStartedService());
        assertEquals(DataSource.toDataSource(BackgroundAudioService.listOfFilteredMusics.get(1).url), shadowOf(first).getDataSource());
        assertTrue(first.isPlaying());
        Intent other = new Intent().putExtra("position", 0);
        // Position 0 differs from the playing 1, so the service switches and the first player is
        // released.
        assertTrue(play(service, other).isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // The same position again takes the stop path: the field is cleared and the service stops
        // itself.
        assertNull(play(service, other));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void wallpapersTabShowsGalleryAndOpensPreview() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView gallery = (RecyclerView) main.getSupportFragmentManager().getFragments().get(1).getView();
        await(() -> gallery.getAdapter() != null);
        assertEquals(5, gallery.getAdapter().getItemCount());
        assertEquals(1, gallery.getAdapter().getItemViewType(3));
        // A manual layout gives the RecyclerView a size so it binds view holders; without it
        // findViewHolderForAdapterPosition returns null.
        gallery.layout(0, 0, 480, 2000);
        gallery.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getStringExtra("ImageURL").endsWith("/wallpapers/4.png"));
        ViewGroup preview = Robolectric.buildActivity(ImagePreview.class, next).setup().get().findViewById(android.R.id.content);
        // Waits for Picasso's background fetch from the feeds server to reach the ImageView.
        await(() -> ((ImageView) preview.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void clickCountsShowAdmobAndOtherApps() throws Exception {
        // The other-apps list fills asynchronously at start-up; while it is empty countClick skips
        // the dialog branch.
        await(() -> !App.otherAppsListInter.isEmpty());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // countClick increments first, so 1 becomes 2, the first AdMob count.
        App.currentClick = 1;
        // With this false the AdMob reload records NON_PERSONALIZED consent; it is set back
        // afterwards so consent stays personalized, as the start-up test expects.
        App.showPersonalizedAds = false;
        Object unloaded = App.mInterstitialAd;
        Utils.countClick(main);
        // The stub AdMob ad never loads, so nothing is shown, yet the branch still replaces it
        // with a new loading ad.
        assertNotSame(unloaded, App.mInterstitialAd);
        assertTrue(App.mInterstitialAd.isLoading());
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(null).getConsentStatus());
        App.showPersonalizedAds = true;

        // 8 becomes 9, the first other-apps count; "Ringside Quiz" is expected as the head of the
        // served list.
        App.currentClick = 8;
        Utils.countClick(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ringside Quiz", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://apps.example/ringside-quiz", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
