/*
 * Robolectric tests of the screens around the home: the splash that a touch cuts short, and the
 * help and about screens with their banners and site links. They also cover how the home reacts
 * when Google Play services are present or missing, and to the account picker's result. open()
 * goes from the home's main menu to the screen it launches by building that activity from the
 * started intent.
 */
package com.melnotia.mightyapplauncherfree;

import static com.melnotia.mightyapplauncherfree.HomeTest.openMainMenu;
import static com.melnotia.mightyapplauncherfree.TestApp.home;
import static com.melnotia.mightyapplauncherfree.TestApp.idle;
import static com.melnotia.mightyapplauncherfree.TestApp.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aTouchEndsTheSplashAtOnce() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The app name is the second child of the splash layout's root view.
        TextView name = (TextView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("Mighty App Launcher Free", name.getText().toString());
        // Reads the private splashThread by reflection and waits until it sits in a timed wait, so
        // the touch lands while the delay is running rather than before it starts.
        java.lang.reflect.Field field = SplashScreen.class.getDeclaredField("splashThread");
        field.setAccessible(true);
        Thread delay = (Thread) field.get(splash);
        while (delay.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(5);
        }
        long t = SystemClock.uptimeMillis();
        // The touch must end the delay thread within 400 ms. After that the home has been started
        // and the splash is finishing.
        splash.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        delay.join(400);
        assertFalse(delay.isAlive());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Any class other than Help is built as AboutUs; after setup the screen is paused and resumed
     * once more.
     */
    static ActivityController<? extends Activity> open(MainActivity home, String item) {
        openMainMenu(home, item);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<? extends Activity> screen = intent.getComponent().getClassName().equals(Help.class.getName())
                ? Robolectric.buildActivity(Help.class, intent) : Robolectric.buildActivity(AboutUs.class, intent);
        return screen.setup().pause().resume();
    }

    @Test
    public void helpShowsItsTextAndBanner() throws Exception {
        ActivityController<? extends Activity> screen = open(home(), "Help");
        Activity help = screen.get();
        // The banner's first child is the AdView, and the help text is the first child of the
        // banner's parent.
        ViewGroup banner = (ViewGroup) help.findViewById(R.id.bannerLayoutHelp);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        TextView text = (TextView) ((ViewGroup) banner.getParent()).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void aboutUsLinksOpenTheirSites() throws Exception {
        Activity about = open(home(), "About us").get();
        assertTrue(((ViewGroup) about.findViewById(R.id.bannerLayoutAbout)).getChildAt(0) instanceof AdView);
        // Each row lists the views of one site. Every view in a row must open the same address,
        // and the four rows must open four different ones, matching SiteLinkListener's four
        // constants.
        int[][] sites = {
            { R.id.about_sdcreative, R.id.about_sdcreative_2, R.id.about_sdcreative_text },
            { R.id.about_fb, R.id.about_fb_text }, { R.id.about_gmas, R.id.about_gmas_text },
            { R.id.about_twitter, R.id.about_twitter_text } };
        java.util.Set<String> addresses = new java.util.HashSet<>();
        for (int[] site : sites) {
            java.util.Set<String> opened = new java.util.HashSet<>();
            for (int view : site) {
                about.findViewById(view).performClick();
                Intent intent = shadowOf(about).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                opened.add(intent.getDataString());
            }
            assertEquals(1, opened.size());
            addresses.addAll(opened);
        }
        assertEquals(4, addresses.size());
    }

    @Test
    public void withPlayServicesTheHomeResumesWithoutADialogAndLoadsItsInterstitial() throws Exception {
        MainActivity home = home();
        assertNull(ShadowDialog.getLatestDialog());
        // The interstitial field is private, so reflection checks that it was created once the
        // home resumed without a dialog.
        java.lang.reflect.Field interstitial = MainActivity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNotNull(interstitial.get(home));
    }

    @Test
    public void withoutPlayServicesTheErrorDialogShowsAndCancellingExits() throws Exception {
        // This home is built straight from Start.splashToMain()'s intent rather than through
        // home(), and it shows the services error dialog.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, Start.splashToMain()).setup().get();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The positive button starts the store page for a result with request code 1001; a
        // cancelled result shows a toast and finishes the home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult store = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals("market://details?id=com.google.android.gms", store.intent.getDataString());
        assertEquals(1001, store.requestCode);
        shadowOf(home).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please install Google Play services", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void accountResultIsSavedOrCancellingExitsThroughTheParentalDialog() throws Exception {
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        MainActivity home = home();
        // Request code 1002 with RESULT_OK stores the account name under account_name. A cancelled
        // result shows a toast and, with a password set, opens the password dialog instead of
        // finishing.
        home.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "kid@example.com"));
        assertEquals("kid@example.com", prefs().getString("account_name", null));
        home.onActivityResult(1002, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("A Google account is needed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.password));
    }
}
