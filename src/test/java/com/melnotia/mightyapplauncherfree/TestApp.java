package com.melnotia.mightyapplauncherfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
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

/** Drives the app the way a person would: from its start, on data the test makes. */
final class TestApp {

    private TestApp() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** SplashScreen, then the home screen it opens, on a device with Play services. */
    static MainActivity home() throws Exception {
        Start.installPlayServices();
        MainActivity.swipeCount = prefs().getInt("SWIPE_NUMBER", 2);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, Start.splashToMain()).setup().get();
        idle();
        return home;
    }

    /** Stores an app in a slot through the app's own database class. */
    static void storeApp(String name, String packageName, int position, int page, String parental) {
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        ContentValues values = new ContentValues();
        values.put("appName", name);
        values.put("packageName", packageName);
        values.put("className", packageName + ".Main");
        values.put("versionName", "1.0");
        values.put("versionCode", 1);
        values.put("icon", icon.toByteArray());
        values.put("position", position);
        values.put("position_swipe", page);
        values.put("parental", parental);
        LauncherDatabase database = new LauncherDatabase(RuntimeEnvironment.getApplication());
        database.openWritable();
        database.insertApp(values);
        database.close();
    }

    static int countApps(String where) {
        LauncherDatabase database = new LauncherDatabase(RuntimeEnvironment.getApplication());
        database.openReadable();
        int count = database.queryApps(where).getCount();
        database.close();
        return count;
    }

    /** The grid of the app page with this section number. */
    static GridView grid(MainActivity home, int page) {
        for (int i = 0; i < home.viewPager.getChildCount(); i++) {
            View child = home.viewPager.getChildAt(i);
            GridView grid = (GridView) child.findViewById(R.id.gridview);
            if (grid != null && ((AppListAdapter) grid.getAdapter()).activity.getArguments().getInt("section_number") == page) {
                return grid;
            }
        }
        throw new AssertionError("page " + page + " is not shown");
    }

    static String slotName(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        return ((TextView) row.findViewById(R.id.myapplauncherrow_appname)).getText().toString();
    }

    /** Clicks the item with this title in the popup menu now shown. */
    static void clickMenuItem(String title) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        content.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        idle();
    }
}
