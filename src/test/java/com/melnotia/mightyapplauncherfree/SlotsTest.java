/*
 * Tests the home screen's app slots under Robolectric: tapping, the long-press menus, removing an
 * app, the parental flag and the app picker. The @Before method installs three apps, one of them
 * flagged as a system app, and saves position 0. Each test then stores slot rows with
 * TestApp.storeApp, starts the home screen with TestApp.home and acts on a grid through tap,
 * longPress and clickMenuItem. Results are checked in the database with row or countApps, in
 * toasts and in freshly built row views. Every helper idles the main looper after acting, so
 * posted work has finished before the assertions run.
 */
package com.melnotia.mightyapplauncherfree;

import static com.melnotia.mightyapplauncherfree.HomeTest.accept;
import static com.melnotia.mightyapplauncherfree.HomeTest.typePassword;
import static com.melnotia.mightyapplauncherfree.TestApp.clickMenuItem;
import static com.melnotia.mightyapplauncherfree.TestApp.countApps;
import static com.melnotia.mightyapplauncherfree.TestApp.grid;
import static com.melnotia.mightyapplauncherfree.TestApp.home;
import static com.melnotia.mightyapplauncherfree.TestApp.idle;
import static com.melnotia.mightyapplauncherfree.TestApp.image;
import static com.melnotia.mightyapplauncherfree.TestApp.installApp;
import static com.melnotia.mightyapplauncherfree.TestApp.picker;
import static com.melnotia.mightyapplauncherfree.TestApp.prefs;
import static com.melnotia.mightyapplauncherfree.TestApp.slotName;
import static com.melnotia.mightyapplauncherfree.TestApp.storeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlotsTest {

    @Before
    public void device() {
        installApp("com.example.notes", "Notes", false);
        installApp("com.example.calc", "Calculator Pro Max", false);
        // The only app with the system flag; the picker test expects it to be listed only once
        // APPS_TYPE is "2".
        installApp("com.example.system", "Settings Helper", true);
        // Saved before any test builds the home screen, so each test starts from the same stored
        // position.
        prefs().edit().putInt("PREF_POSITION", 0).commit();
    }

    /**
     * Builds a fresh row view for the position and clicks it with id equal to the position, then
     * idles so the resulting activity start or dialog is in place before the caller checks for it.
     */
    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    /**
     * Calls the grid's long-click listener directly with the same arguments as tap; the popup menu
     * it opens can then be read by menuTitles or clickMenuItem.
     */
    static void longPress(GridView grid, int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    /**
     * Opens its own readable LauncherDatabase and reads the column of the first row matching the
     * where clause as a string, or returns null when no row matches. Because of getString, numeric
     * columns come back as text, such as "21" for versionCode.
     */
    static String row(String where, String column) {
        LauncherDatabase database = new LauncherDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        database.openReadable();
        Cursor cursor = database.queryApps(where);
        String value = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        database.close();
        return value;
    }

    @Test
    public void tapOnAnEmptySlotOpensThePickerAndThePickStoresTheApp() throws Exception {
        MainActivity home = home();
        // Slot 4 on page 0 has no stored app, so the tap opens the picker instead of launching an
        // app.
        tap(grid(home, 0), 4);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AppLauncher.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("position", -1));
        assertEquals(0, opened.getIntExtra("position_swipe", -1));

        AppLauncher picker = picker(opened);
        ListView list = picker.getListView();
        // Stays -1 if the picker does not list the calculator package; only the last match is
        // kept.
        int calc = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AppItem) list.getAdapter().getItem(i)).getPackageName().equals("com.example.calc")) {
                calc = i;
            }
        }
        shadowOf(list).performItemClick(calc);
        assertTrue(picker.isFinishing());
        String where = "position=4 AND position_swipe=0";
        // The label installed was "Calculator Pro Max"; the stored name is expected shortened and
        // ended with "...". The version values come from installApp (2.1 and 21), not from
        // storeApp.
        assertEquals("Calculator...", row(where, "appName"));
        assertEquals("com.example.calc", row(where, "packageName"));
        assertEquals("com.example.calc.Main", row(where, "className"));
        assertEquals("2.1", row(where, "versionName"));
        assertEquals("21", row(where, "versionCode"));
        // No password is set in this test, so the pick stores the app as non-parental without
        // asking.
        assertEquals("0", row(where, "parental"));

        // Pausing and resuming the same activity makes the grid reload from the database, so slot
        // 4 shows the new name.
        TestApp.homeController.pause().resume();
        idle();
        assertEquals("Calculator...", slotName(grid(home, 0), 4));
    }

    @Test
    public void tapOnAStoredAppLaunchesItsActivity() throws Exception {
        // storeApp sets className to the package plus ".Main", which is the component expected in
        // the launch intent.
        storeApp("Mail", "com.example.mail", 1, 0, "0");
        MainActivity home = home();
        tap(grid(home, 0), 1);
        Intent launched = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launched.getAction());
        assertEquals("com.example.mail", launched.getComponent().getPackageName());
        assertEquals("com.example.mail.Main", launched.getComponent().getClassName());
    }

    /**
     * Reads the titles of the latest popup window's rows, in order, from each child of
     * R.id.tracks.
     */
    static java.util.List<String> menuTitles() {
        android.view.ViewGroup tracks = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tracks.getChildCount(); i++) {
            titles.add(((android.widget.TextView) tracks.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void longPressMenusFollowTheSlotTheFlagAndThePassword() throws Exception {
        storeApp("Mail", "com.example.mail", 1, 0, "0");
        storeApp("Bank", "com.example.bank", 2, 0, "1");
        MainActivity home = home();
        longPress(grid(home, 0), 1);
        // Slot 1 is non-parental and no password is set, so only Remove and Cancel are offered.
        assertEquals(java.util.Arrays.asList("Remove", "Cancel"), menuTitles());
        longPress(grid(home, 0), 2);
        // Slot 2 was stored with parental "1", so the menu adds Remove parental even without a
        // password.
        assertEquals(java.util.Arrays.asList("Remove", "Remove parental", "Cancel"), menuTitles());
        longPress(grid(home, 0), 3);
        // An empty slot offers Add app instead, and that item opens the picker for this slot's
        // position.
        assertEquals(java.util.Arrays.asList("Add app", "Cancel"), menuTitles());
        clickMenuItem("Add app");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("position", -1));
        assertEquals(AppLauncher.class.getName(), opened.getComponent().getClassName());

        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        TestApp.homeController.pause().resume();
        idle();
        longPress(grid(home, 0), 1);
        // With a password saved and the home screen resumed, a non-parental slot also offers Set
        // parental.
        assertEquals(java.util.Arrays.asList("Remove", "Set parental", "Cancel"), menuTitles());
    }

    @Test
    public void removeDeletesOnlyThatSlotsRow() throws Exception {
        // Three rows share the package: slot 1 and slot 2 on page 0, and slot 1 on page 1. Only
        // the first of these should go.
        storeApp("Mail", "com.example.mail", 1, 0, "0");
        storeApp("Mail", "com.example.mail", 2, 0, "0");
        storeApp("Mail", "com.example.mail", 1, 1, "0");
        MainActivity home = home();
        longPress(grid(home, 0), 1);
        clickMenuItem("Remove");
        // The activity is recreated between the menu click and the confirmation, so the confirm
        // dialog must survive rotation.
        home = HomeTest.rotate();
        accept();
        assertEquals(0, countApps("position=1 AND position_swipe=0"));
        // Two of the three rows remain: removal matches position and page together, not the
        // package.
        assertEquals(2, countApps("packageName='com.example.mail'"));
        assertEquals("App removed", ShadowToast.getTextOfLatestToast());
        assertEquals("tap to add app", slotName(grid(home, 0), 1));
    }

    /**
     * Returns the drawable resource id of the lock icon in a freshly built row view for the slot.
     */
    static int lockOf(GridView grid, int position) {
        ImageView lock = (ImageView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.parental_control_icon);
        return image(lock);
    }

    @Test
    public void parentalFlagIsSetAndClearedWithThePassword() throws Exception {
        storeApp("Mail", "com.example.mail", 1, 0, "0");
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        MainActivity home = home();
        longPress(grid(home, 0), 1);
        clickMenuItem("Set parental");
        // A wrong password shows a toast and leaves the flag at "0".
        typePassword("wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("0", row("position=1", "parental"));

        longPress(grid(home, 0), 1);
        clickMenuItem("Set parental");
        // Rotating before typing the password checks that the password dialog and its pending
        // action outlive recreation.
        home = HomeTest.rotate();
        typePassword("secret");
        assertEquals("1", row("position=1", "parental"));
        assertEquals("Parental control updated", ShadowToast.getTextOfLatestToast());
        // Parental slots show lock_on; after clearing the flag the same slot shows lock_alpha.
        assertEquals(R.drawable.lock_on, lockOf(grid(home, 0), 1));

        longPress(grid(home, 0), 1);
        clickMenuItem("Remove parental");
        typePassword("secret");
        assertEquals("0", row("position=1", "parental"));
        assertEquals(R.drawable.lock_alpha, lockOf(grid(home, 0), 1));
    }

    @Test
    public void parentalAppLaunchesOnlyWithThePassword() throws Exception {
        storeApp("Bank", "com.example.bank", 0, 0, "1");
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        MainActivity home = home();
        tap(grid(home, 0), 0);
        typePassword("wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // With a wrong password no activity is started at all; the correct one launches the app's
        // Main activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        tap(grid(home, 0), 0);
        typePassword("secret");
        Intent launched = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.bank.Main", launched.getComponent().getClassName());
    }

    /**
     * Builds the picker intent for a slot on page 1 (position_swipe 1).
     */
    static Intent pickerIntent(int position) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppLauncher.class)
                .putExtra("position", position).putExtra("position_swipe", 1);
    }

    /**
     * Lists the package names in the picker's adapter order.
     */
    static java.util.List<String> listed(AppLauncher picker) {
        java.util.List<String> packages = new java.util.ArrayList<>();
        for (int i = 0; i < picker.getListAdapter().getCount(); i++) {
            packages.add(((AppItem) picker.getListAdapter().getItem(i)).getPackageName());
        }
        return packages;
    }

    @Test
    public void pickerListsUserAppsOrAlsoSystemAppsAndChecksStoredOnes() throws Exception {
        storeApp("Calculator...", "com.example.calc", 0, 0, "0");
        AppLauncher picker = picker(pickerIntent(0));
        // The default list holds user apps in install order; the system-flagged app is left out.
        assertEquals(java.util.Arrays.asList("com.example.notes", "com.example.calc"), listed(picker));
        ListView list = picker.getListView();
        ImageView check = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.applauncherrow_chkInstalled);
        assertEquals(R.drawable.icon_un_check, image(check));
        check = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.applauncherrow_chkInstalled);
        // Calculator is checked because it is stored in a slot, even though that row is on page 0
        // and this picker targets page 1.
        assertEquals(R.drawable.icon_check, image(check));

        prefs().edit().putString("APPS_TYPE", "2").commit();
        assertTrue(listed(picker(pickerIntent(0))).contains("com.example.system"));
        // With APPS_TYPE "2", system apps are listed, but the launcher's own package is not.
        assertFalse(listed(picker(pickerIntent(0))).contains("com.melnotia.mightyapplauncherfree"));
    }

    /**
     * Opens the picker for a page 1 slot and clicks the Notes row, wherever it is in the list.
     */
    static AppLauncher pickNotes(int position) throws Exception {
        AppLauncher picker = picker(pickerIntent(position));
        shadowOf(picker.getListView()).performItemClick(listed(picker).indexOf("com.example.notes"));
        idle();
        return picker;
    }

    @Test
    public void withAPasswordThePickAsksWhetherToMakeTheAppParental() throws Exception {
        prefs().edit().putString("PASSWORD_PREFERENCE", "secret").commit();
        pickNotes(0);
        // Declining the parental question stores the app as non-parental.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0", row("position=0 AND position_swipe=1", "parental"));

        pickNotes(1);
        typePassword("wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A wrong password stores nothing at all for that slot, not even a non-parental row.
        assertEquals(0, countApps("position=1"));

        AppLauncher picker = pickNotes(2);
        typePassword("secret");
        assertEquals("1", row("position=2 AND position_swipe=1", "parental"));
        assertEquals("Notes", row("position=2", "appName"));
        // The correct password stores the app as parental and closes the picker.
        assertTrue(picker.isFinishing());
    }
}
