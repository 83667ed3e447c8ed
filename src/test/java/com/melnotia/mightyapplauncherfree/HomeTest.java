/*
 * Robolectric tests of the home screen: the pager of app pages with a trailing add page, its page
 * dots, arrows and lock icon, the page-number toast, adding pages by double-tap, the main and
 * hardware menus with their erase, delete and password dialogs, back handling and the clock in
 * each orientation. Each test seeds SharedPreferences and stored apps through TestApp before
 * building the home, then drives views and checks views, preferences, toasts and started intents.
 * As the assertions read storeApp's arguments, they are label, package, slot, page and parental
 * flag, with slots counted from 0 within a page and pages counted from 0.
 */
package com.melnotia.mightyapplauncherfree;

import static com.melnotia.mightyapplauncherfree.TestApp.grid;
import static com.melnotia.mightyapplauncherfree.TestApp.home;
import static com.melnotia.mightyapplauncherfree.TestApp.idle;
import static com.melnotia.mightyapplauncherfree.TestApp.image;
import static com.melnotia.mightyapplauncherfree.TestApp.prefs;
import static com.melnotia.mightyapplauncherfree.TestApp.slotName;
import static com.melnotia.mightyapplauncherfree.TestApp.storeApp;
import static com.melnotia.mightyapplauncherfree.TestApp.clickMenuItem;
import static com.melnotia.mightyapplauncherfree.TestApp.countApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Returns the index of the first dot showing the active drawable, or -1 when none does; every
     * child of linearParent is cast to ImageView.
     */
    static int activeDot(MainActivity home) {
        LinearLayout dots = (LinearLayout) home.findViewById(R.id.linearParent);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            if (image(dot) == R.drawable.bolita_posicion_act) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With nothing stored, the pager has two app pages plus the add page, and each app page is a
     * grid of six empty slots. Having no password leaves the lock off.
     */
    @Test
    public void splashOpensHomeWithTwoEmptyPagesAndTheAddPage() throws Exception {
        MainActivity home = home();
        assertEquals(3, home.viewPager.getAdapter().getCount());
        home.viewPager.setCurrentItem(0);
        idle();
        GridView grid = grid(home, 0);
        assertEquals(6, grid.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals("tap to add app", slotName(grid, i));
        }
        assertEquals(R.drawable.lock_off, image(home.findViewById(R.id.button_parental_control_icon)));
    }

    /**
     * Slot numbers are per page: slot 5 is empty on page 0 but holds Maps on page 1. There is one
     * dot per app page and none for the add page, and a saved password turns the lock on.
     */
    @Test
    public void storedAppsShowOnTheirPagesWithDotsAndLock() throws Exception {
        storeApp("Mail", "com.example.mail", 2, 0, "0");
        storeApp("Maps", "com.example.maps", 5, 1, "0");
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").putInt("PREF_POSITION", 0).commit();
        MainActivity home = home();
        assertEquals("Mail", slotName(grid(home, 0), 2));
        assertEquals("tap to add app", slotName(grid(home, 0), 5));
        assertEquals("Maps", slotName(grid(home, 1), 5));
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.linearParent)).getChildCount());
        assertEquals(0, activeDot(home));
        assertEquals(R.drawable.lock_on, image(home.findViewById(R.id.button_parental_control_icon)));
    }

    @Test
    public void arrowsMoveWithinTheAppPagesAndTheToastShowsThePage() throws Exception {
        prefs().edit().putInt("PREF_POSITION", 0).putBoolean("CHK_TOAST", true).commit();
        MainActivity home = home();
        // From page 0 the right arrow reaches page 1, and the toast image is the one-based page
        // number, so num02.
        home.findViewById(R.id.button_arrow_right_icon).performClick();
        idle();
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(1, activeDot(home));
        assertEquals(R.drawable.num02, image(home.toastImage));
        assertTrue(ShadowToast.getLatestToast() == home.toast);
        // Index 2 is the add page, which the arrow does not enter, so the page stays at 1; two
        // left clicks from 1 then stop at 0.
        home.findViewById(R.id.button_arrow_right_icon).performClick();
        idle();
        assertEquals(1, home.viewPager.getCurrentItem());
        home.findViewById(R.id.button_arrow_left_icon).performClick();
        home.findViewById(R.id.button_arrow_left_icon).performClick();
        idle();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(0, activeDot(home));
    }

    /**
     * Sends two down-up pairs at the same point, 100 ms apart with 20 ms presses, close enough in
     * time and place to count as a double-tap.
     */
    static void doubleTap(ImageView image) {
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 120, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    @Test
    public void doubleTapOnTheAddPageAddsAPageAndOpensIt() throws Exception {
        // SWIPE_NUMBER 1 gives one app page, so the add page sits at index 1.
        prefs().edit().putInt("SWIPE_NUMBER", 1).putInt("PREF_POSITION", 0).commit();
        MainActivity home = home();
        home.viewPager.setCurrentItem(1);
        idle();
        // The double-tap raises SWIPE_NUMBER to 2 and relaunches the home with the new count in
        // swipeNumber_last_add.
        doubleTap((ImageView) home.findViewById(R.id.add_page));
        assertEquals(2, prefs().getInt("SWIPE_NUMBER", 0));
        assertEquals("Adding a new page", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("swipeNumber_last_add", 0));
        // A home built from that intent has two app pages plus the add page, and it opens at index
        // 1, the newly added last app page.
        MainActivity newHome = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(3, newHome.viewPager.getAdapter().getCount());
        assertEquals(1, newHome.viewPager.getCurrentItem());
    }

    @Test
    public void addPageStopsAtTheFreeCapAndTheNextDoubleTapOnlyLeavesAddMode() throws Exception {
        // At the free cap of 2 pages, the same MAX_PAGES the page picker allows, the add page is
        // at index 2.
        prefs().edit().putInt("SWIPE_NUMBER", 2).putInt("PREF_POSITION", 1).commit();
        MainActivity home = home();
        home.viewPager.setCurrentItem(2);
        idle();
        ImageView addPage = (ImageView) home.findViewById(R.id.add_page);
        doubleTap(addPage);
        assertEquals("The free version has at most 2 pages", ShadowToast.getTextOfLatestToast());
        // The second double-tap shows no toast, keeps the count at 2 and starts no activity.
        int toasts = ShadowToast.shownToastCount();
        doubleTap(addPage);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(2, prefs().getInt("SWIPE_NUMBER", 0));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Opens the menu from the config icon, then taps the item with the given title through
     * TestApp.
     */
    static void openMainMenu(MainActivity home, String item) {
        home.findViewById(R.id.button_config_icon).performClick();
        idle();
        clickMenuItem(item);
    }

    /**
     * Presses the positive button of the latest alert dialog.
     */
    static void accept() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Erase and delete open dialog fragments in the support manager, and settings goes into the
     * framework manager under PreferencesApp. Help and about start their activities, buy starts a
     * view intent for the store page, and with no password exit finishes at once.
     */
    @Test
    public void mainMenuItemsEachDoTheirAction() throws Exception {
        MainActivity home = home();
        openMainMenu(home, "Erase page");
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ID_ERASE_PAGE"));
        openMainMenu(home, "Delete page");
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ID_DELETE_PAGE"));
        openMainMenu(home, "Help");
        assertEquals(Help.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        openMainMenu(home, "Buy full version");
        assertEquals("http://market.android.com/details?id=com.example.mightyapplauncher",
                shadowOf(home).getNextStartedActivity().getDataString());
        openMainMenu(home, "About us");
        assertEquals(AboutUs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        openMainMenu(home, "Settings");
        assertTrue(home.getFragmentManager().findFragmentByTag("PreferencesApp") instanceof SettingsFragment);
        openMainMenu(home, "Exit");
        assertTrue(home.isFinishing());
    }

    /**
     * Page 0 holds two apps, one with parental flag 1. Both are removed, the app on page 1 stays,
     * and the grid redraws with every slot empty.
     */
    @Test
    public void eraseEmptiesOnlyTheCurrentPage() throws Exception {
        storeApp("Mail", "com.example.mail", 0, 0, "0");
        storeApp("Maps", "com.example.maps", 3, 0, "1");
        storeApp("Chat", "com.example.chat", 1, 1, "0");
        prefs().edit().putInt("PREF_POSITION", 0).commit();
        MainActivity home = home();
        openMainMenu(home, "Erase page");
        accept();
        assertEquals(0, countApps("position_swipe=0"));
        assertEquals(1, countApps("position_swipe=1"));
        assertEquals("Page apps removed", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            assertEquals("tap to add app", slotName(grid(home, 0), i));
        }
    }

    @Test
    public void deletingAPageMovesLaterAppsDownAndKeepsOnePageAtLeast() throws Exception {
        storeApp("Mail", "com.example.mail", 0, 0, "0");
        storeApp("Maps", "com.example.maps", 1, 0, "0");
        storeApp("Chat", "com.example.chat", 4, 1, "0");
        prefs().edit().putInt("PREF_POSITION", 0).commit();
        MainActivity home = home();
        openMainMenu(home, "Delete page");
        // Rotating between opening the dialog and accepting it checks that the restored dialog
        // acts on the new home.
        home = rotate();
        accept();
        // Deleting page 0 of two moves Chat from page 1 to page 0 while it keeps slot 4. The count
        // drops to 1, so the pager has one app page plus the add page.
        assertEquals(1, prefs().getInt("SWIPE_NUMBER", 0));
        assertEquals(0, countApps("position_swipe=1"));
        assertEquals(1, countApps("position_swipe=0 AND packageName='com.example.chat' AND position=4"));
        assertEquals(2, home.viewPager.getAdapter().getCount());
        assertEquals("Chat", slotName(grid(home, 0), 4));
        assertEquals("Page deleted", ShadowToast.getTextOfLatestToast());

        // With one page left the delete is refused: the count stays at 1, the one remaining app
        // stays (1=1 counts every row), and a toast gives the reason.
        openMainMenu(home, "Delete page");
        accept();
        assertEquals(1, prefs().getInt("SWIPE_NUMBER", 0));
        assertEquals(1, countApps("1=1"));
        assertEquals("At least one page must stay", ShadowToast.getTextOfLatestToast());
    }

    /** Re-creates the home as a rotation does, with the dialog it shows. */
    static MainActivity rotate() {
        TestApp.homeController.recreate();
        idle();
        // After recreate the controller holds a new activity, and the tests go on with that one
        // instead of the old instance.
        return TestApp.homeController.get();
    }

    /**
     * Fills the password field of the latest dialog and accepts it.
     */
    static void typePassword(String password) {
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        accept();
    }

    @Test
    public void exitAsksForThePasswordWhenOneIsSet() throws Exception {
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        MainActivity home = home();
        openMainMenu(home, "Exit");
        // A wrong password only shows a toast, and the home keeps running.
        typePassword("wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        openMainMenu(home, "Exit");
        // The password dialog survives re-creation, and the right password then finishes the new
        // home.
        home = rotate();
        typePassword("secret");
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesSettingsFirstThenAsksToPressAgain() throws Exception {
        MainActivity home = home();
        openMainMenu(home, "Settings");
        // The password is saved while settings are open, so the lock icon shows whether closing
        // settings reads it again.
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        // The first back closes settings only; the second shows the press-again toast without
        // finishing.
        home.onBackPressed();
        idle();
        assertFalse(home.getFragmentManager().findFragmentByTag("PreferencesApp").isAdded());
        assertEquals(R.drawable.lock_on, image(home.findViewById(R.id.button_parental_control_icon)));
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void hardwareMenuExitsDeletesAndOpensSettings() throws Exception {
        MainActivity home = home();
        // The options menu reaches delete, settings and exit by their menu ids, with the same
        // results as the on-screen menu.
        shadowOf(home).clickMenuItem(R.id.menu_del_page);
        idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ID_DELETE_PAGE"));
        shadowOf(home).clickMenuItem(R.id.menu_setting);
        idle();
        assertTrue(home.getFragmentManager().findFragmentByTag("PreferencesApp") instanceof SettingsFragment);
        shadowOf(home).clickMenuItem(R.id.menu_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void clockDropsTheSecondsOrAmPmInPortrait() throws Exception {
        DigitalClock clock = (DigitalClock) home().findViewById(R.id.digitalClock);
        // In portrait the clock keeps the time and drops the trailing AM/PM part, for one-digit
        // and two-digit hours alike.
        clock.setText("12:34 PM");
        assertEquals("12:34", clock.getText().toString());
        clock.setText("1:23 PM");
        assertEquals("1:23", clock.getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHomeClearsTheClockAndColoursTheCanvas() throws Exception {
        // In landscape, theme 4 colours both the canvas and the full bar 0xfff0faff.
        prefs().edit().putString("THEMES_SELECTED", "4").commit();
        MainActivity home = home();
        assertEquals(0xfff0faff, ((ColorDrawable) home.findViewById(R.id.canvas).getBackground()).getColor());
        assertEquals(0xfff0faff, ((ColorDrawable) home.findViewById(R.id.barra_completa).getBackground()).getColor());
        DigitalClock clock = (DigitalClock) home.findViewById(R.id.digitalClock);
        // Landscape clears the clock text entirely, and the pager still has two app pages plus the
        // add page.
        clock.setText("12:34 PM");
        assertEquals("", clock.getText().toString());
        assertEquals(3, home.viewPager.getAdapter().getCount());
    }
}
