/*
 * Robolectric tests that start MainActivity from the package's launch intent and check what
 * tapping its letter and number images does under faked network states. Each test first gives the
 * shadow ConnectivityManager mobile and Wi-Fi states through setNetworks, then taps or queries the
 * activity. Checks cover the progress overlay rl_pb, the next started activity and its "cat"
 * extra, and the latest toast.
 */
package com.garlato.numberpuzzlegameslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // Gives every data source empty media info, so any MediaPlayer the activity sets up works
        // under the shadow without registering each source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garlato.numberpuzzlegameslider");
        // Confirms that the manifest's launch entry points at MainActivity before building it from
        // that intent.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Registers a NetworkInfo for both mobile and Wi-Fi types, each marked available and holding
     * the given state, replacing any earlier info for that type.
     */
    private void setNetworks(NetworkInfo.State mobile, NetworkInfo.State wifi) {
        ConnectivityManager connec = activity.getSystemService(ConnectivityManager.class);
        int mobileType = ConnectivityManager.TYPE_MOBILE, wifiType = ConnectivityManager.TYPE_WIFI;
        shadowOf(connec).setNetworkInfo(mobileType, ShadowNetworkInfo.newInstance(null, mobileType, 0, true, mobile));
        shadowOf(connec).setNetworkInfo(wifiType, ShadowNetworkInfo.newInstance(null, wifiType, 0, true, wifi));
    }

    /**
     * The overlay is visible right after the click and gone only after the main looper idles, so
     * the rest of the tap's work runs from posted messages.
     */
    private void tapOpensLevel(int image, String cat) {
        setNetworks(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
        View overlay = activity.findViewById(R.id.rl_pb);
        assertEquals(View.GONE, overlay.getVisibility());
        activity.findViewById(image).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cat, next.getStringExtra("cat"));
        // Builds LevelActivity from the captured intent to show that the extra becomes its title.
        assertEquals(cat, Robolectric.buildActivity(LevelActivity.class, next).setup().get().getTitle());
    }

    @Test
    public void letterImageOpensLetterLevel() {
        tapOpensLevel(R.id.iv_letter, "letter");
    }

    @Test
    public void numberImageOpensNumberLevel() {
        tapOpensLevel(R.id.iv_number, "number");
    }

    @Test
    public void tapWithoutConnectionOnlyToasts() {
        setNetworks(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        activity.findViewById(R.id.iv_letter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet connection is required", ShadowToast.getTextOfLatestToast());
        // Nothing is started, and the overlay either never appears or is hidden again once the
        // looper idles.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_pb).getVisibility());
    }

    @Test
    public void internetOnRules() {
        // Wi-Fi CONNECTING alone counts as online, still true after the mobile info is set to
        // null; SUSPENDED on both counts as offline, and these checks show no toast.
        setNetworks(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING);
        assertTrue(activity.isInternetOn());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(activity.isInternetOn());
        setNetworks(NetworkInfo.State.SUSPENDED, NetworkInfo.State.SUSPENDED);
        assertFalse(activity.isInternetOn());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
