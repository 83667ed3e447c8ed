/*
 * Drives the app under Robolectric on data each test builds. It installs packages on the shadow
 * package manager, writes preferences and slot rows, and starts the home screen through
 * SplashScreen. It then finds grids, rows and popup items and reads back images and database
 * counts. home() stores its ActivityController in homeController, so later pause or resume calls
 * reach the same activity. Tests call idle after each action so main-looper work has run.
 */
package com.melnotia.mightyapplauncherfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Drives the app the way a person would: from its start, on data the test makes. */
final class TestApp {

    private TestApp() {
    }

    /**
     * Runs every task queued on the main looper; clicks and dialog results are posted there and
     * would not have run yet otherwise.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawable resource an image view shows. */
    static int image(View view) {
        // Compares as an R.drawable id because getCreatedFromResId gives the resource the drawable
        // was loaded from.
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Replaced on every home() call; tests use it to pause and resume the current home screen so
     * it reloads its slots.
     */
    static ActivityController<MainActivity> homeController;

    /** SplashScreen, then the home screen it opens, on a device with Play services. */
    static MainActivity home() throws Exception {
        Start.installPlayServices();
        // A static field is not reset with the activity, so it is set from the saved SWIPE_NUMBER,
        // default 2, before each build.
        MainActivity.swipeCount = prefs().getInt("SWIPE_NUMBER", 2);
        // setup() takes the activity through create, start and resume, using the intent the splash
        // screen fired.
        homeController = Robolectric.buildActivity(MainActivity.class, Start.splashToMain()).setup();
        idle();
        return homeController.get();
    }

    /** Puts an app with a launchable activity and a bitmap icon on the device. */
    static void installApp(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.versionCode = 21;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Resource id 1 is mapped by addDrawableResolution below to an 8x8 bitmap, so loading the
        // icon finds a drawable.
        info.applicationInfo.icon = 1;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ActivityInfo activity = new ActivityInfo();
        activity.name = packageName + ".Main";
        activity.packageName = packageName;
        activity.applicationInfo = info.applicationInfo;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        packageManager.addOrUpdateActivity(activity);
        // The MAIN/LAUNCHER filter lets launcher-intent queries find this activity, such as the
        // picker's list.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(new ComponentName(packageName, activity.name), launcher);
        packageManager.addDrawableResolution(packageName, 1, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Opens the picker with this intent and waits for its background load to fill the list. */
    static AppLauncher picker(Intent intent) throws InterruptedException {
        AppLauncher picker = Robolectric.buildActivity(AppLauncher.class, intent).setup().get();
        // Polls for up to 200 × 10 ms = 2 s, idling each time so the background load can post its
        // result; if the dialog is still showing, the picker is returned anyway.
        for (int i = 0; i < 200 && picker.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return picker;
    }

    /** Stores an app in a slot through the app's own database class. */
    static void storeApp(String name, String packageName, int position, int page, String parental) {
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        ContentValues values = new ContentValues();
        values.put("appName", name);
        values.put("packageName", packageName);
        values.put("className", packageName + ".Main");
        // Version 1.0/1 differs from installApp's 2.1/21, so a test can tell a stored row from one
        // the picker wrote.
        values.put("versionName", "1.0");
        values.put("versionCode", 1);
        values.put("icon", icon.toByteArray());
        values.put("position", position);
        values.put("position_swipe", page);
        // Kept as the text "0" or "1", which row() reads back as a string.
        values.put("parental", parental);
        LauncherDatabase database = new LauncherDatabase(RuntimeEnvironment.getApplication());
        database.openWritable();
        database.insertApp(values);
        database.close();
    }

    /**
     * Counts the rows matching the where clause through a separate readable database connection.
     */
    static int countApps(String where) {
        LauncherDatabase database = new LauncherDatabase(RuntimeEnvironment.getApplication());
        database.openReadable();
        int count = database.queryApps(where).getCount();
        database.close();
        return count;
    }

    /** The grid of the app page with this section number. */
    static GridView grid(MainActivity home, int page) {
        // The pager keeps only some pages as children, so each one is matched by its fragment's
        // section_number argument; a page not in the pager fails with an AssertionError.
        for (int i = 0; i < home.viewPager.getChildCount(); i++) {
            View child = home.viewPager.getChildAt(i);
            GridView grid = (GridView) child.findViewById(R.id.gridview);
            if (grid != null && ((AppListAdapter) grid.getAdapter()).fragment.getArguments().getInt("section_number") == page) {
                return grid;
            }
        }
        throw new AssertionError("page " + page + " is not shown");
    }

    static String slotName(GridView grid, int position) {
        // Builds a new row view rather than reading a shown one, so it reflects the adapter's
        // current data.
        View row = grid.getAdapter().getView(position, null, grid);
        return ((TextView) row.findViewById(R.id.myapplauncherrow_appname)).getText().toString();
    }

    /** Clicks the item with this title in the popup menu now shown. */
    static void clickMenuItem(String title) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Clicks the parent of the first view whose text matches, since the row container is what
        // handles the click; with no match, get(0) throws.
        content.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        idle();
    }
}
