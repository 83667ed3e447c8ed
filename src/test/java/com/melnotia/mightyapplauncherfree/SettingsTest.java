/*
 * Robolectric tests of the settings screen shown over the home. They cover each row's summary, the
 * password dialog with its live match check, the page-count picker across re-creation, the list
 * choices, the toast switch, buy and the ad row, and what the home applies when back closes
 * settings. Helpers reach rows by list position through the fragment's ListView and drive dialogs
 * through their buttons and lists, and settings open through the home's main menu.
 */
package com.melnotia.mightyapplauncherfree;

import static com.melnotia.mightyapplauncherfree.HomeTest.openMainMenu;
import static com.melnotia.mightyapplauncherfree.TestApp.countApps;
import static com.melnotia.mightyapplauncherfree.TestApp.home;
import static com.melnotia.mightyapplauncherfree.TestApp.idle;
import static com.melnotia.mightyapplauncherfree.TestApp.image;
import static com.melnotia.mightyapplauncherfree.TestApp.prefs;
import static com.melnotia.mightyapplauncherfree.TestApp.storeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.DialogPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * List positions of the preference rows, in the order the settings list shows them.
     */
    static final int THEME = 0, PAGES = 1, APPS = 2, PASSWORD = 3, TOAST = 4, BUY = 5, AD = 6;

    /**
     * The settings fragment lives in the framework fragment manager under the PreferencesApp tag.
     */
    static SettingsFragment settings(MainActivity home) {
        return (SettingsFragment) home.getFragmentManager().findFragmentByTag("PreferencesApp");
    }

    static ListView rows(MainActivity home) {
        return (ListView) settings(home).getView().findViewById(android.R.id.list);
    }

    /**
     * Builds a fresh row view from the adapter with no view to reuse, so it shows the current
     * summary and icon even after a change. The row is not attached to the list.
     */
    static View row(MainActivity home, int position) {
        ListView list = rows(home);
        return list.getAdapter().getView(position, null, list);
    }

    static String summary(MainActivity home, int position) {
        return ((TextView) row(home, position).findViewById(android.R.id.summary)).getText().toString();
    }

    /** Taps a preference's row as the list shows it; a dialog preference opens its dialog. */
    static Dialog click(MainActivity home, int position) {
        // performItemClick needs the row on screen: getChildAt is offset by the first visible
        // position and gives null for a row scrolled out of view.
        ListView list = rows(home);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
        // Only dialog preferences return their dialog; other rows give null.
        Object preference = list.getAdapter().getItem(position);
        return preference instanceof DialogPreference ? ((DialogPreference) preference).getDialog() : null;
    }

    static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Taps the given entry of a list dialog. The entry must be on screen, since getChildAt counts
     * from the first visible row.
     */
    static void choose(Dialog listDialog, int item) {
        ListView items = ((AlertDialog) listDialog).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        idle();
    }

    static MainActivity homeWithSettings() throws Exception {
        MainActivity home = home();
        openMainMenu(home, "Settings");
        return home;
    }

    @Test
    public void settingsOpenOverTheHomeWithSummariesAndBackAppliesThem() throws Exception {
        // Moving to page 1 before opening settings checks that opening them saves the current page
        // as PREF_POSITION.
        prefs().edit().putInt("PREF_POSITION", 0).commit();
        MainActivity home = home();
        home.findViewById(R.id.button_arrow_right_icon).performClick();
        idle();
        openMainMenu(home, "Settings");
        assertEquals(1, prefs().getInt("PREF_POSITION", 0));
        assertTrue(settings(home).isVisible());
        // These are the default summaries with nothing stored, and the fragment's background is
        // the light background colour.
        assertEquals("Selected theme: Colourfull", summary(home, THEME));
        assertEquals("Pages: 2", summary(home, PAGES));
        assertEquals("Apps: My apps", summary(home, APPS));
        assertEquals("Parental control is off", summary(home, PASSWORD));
        assertEquals("No page number on a page change", summary(home, TOAST));
        assertEquals(0xffffffff & home.getResources().getColor(android.R.color.background_light),
                ((ColorDrawable) settings(home).getView().getBackground()).getColor());

        // Turning the toast on changes its summary at once. Back then returns to page 1 and
        // applies the switch, so the left arrow shows the toast with num01.
        click(home, TOAST);
        assertEquals("The page number shows on a page change", summary(home, TOAST));
        home.onBackPressed();
        idle();
        assertEquals(1, home.viewPager.getCurrentItem());
        home.findViewById(R.id.button_arrow_left_icon).performClick();
        idle();
        assertTrue(ShadowToast.getLatestToast() == home.toast);
        assertEquals(R.drawable.num01, image(home.toastImage));
    }

    /**
     * Opens the password dialog and fills both fields without confirming.
     */
    static Dialog typePasswords(MainActivity home, String first, String second) {
        Dialog dialog = click(home, PASSWORD);
        ((EditText) dialog.findViewById(R.id.EditText_Pwd1)).setText(first);
        ((EditText) dialog.findViewById(R.id.EditText_Pwd2)).setText(second);
        return dialog;
    }

    @Test
    public void passwordIsStoredOnlyWhenBothFieldsAreEqual() throws Exception {
        MainActivity home = homeWithSettings();
        // Cancelling a matching pair stores nothing, and OK on a freshly opened dialog stores an
        // empty password.
        Dialog dialog = typePasswords(home, "zzz", "zzz");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ok(click(home, PASSWORD));
        assertEquals("", prefs().getString("PASSWORD_PREFERENCE", null));

        dialog = typePasswords(home, "secret", "secret");
        ((EditText) dialog.findViewById(R.id.EditText_Pwd1)).setText("secrex");
        // Editing one field checks the match again at once, and OK in the red mismatch state
        // stores nothing.
        TextView status = (TextView) dialog.findViewById(R.id.TextView_PwdProblem);
        assertEquals("Passwords are not equal", status.getText().toString());
        assertEquals(home.getResources().getColor(R.color.red), status.getCurrentTextColor());
        ok(dialog);
        assertEquals("", prefs().getString("PASSWORD_PREFERENCE", null));

        // Equal fields turn the status green. OK then saves the password and switches the row's
        // summary and icon, and back turns the home's lock on.
        dialog = typePasswords(home, "secret", "secret");
        status = (TextView) dialog.findViewById(R.id.TextView_PwdProblem);
        assertEquals("Passwords are equal", status.getText().toString());
        assertEquals(home.getResources().getColor(R.color.green), status.getCurrentTextColor());
        ok(dialog);
        assertEquals("secret", prefs().getString("PASSWORD_PREFERENCE", null));
        assertEquals("Parental control is on", summary(home, PASSWORD));
        ImageView icon = (ImageView) row(home, PASSWORD).findViewById(android.R.id.icon);
        assertEquals(R.drawable.menu_lock_on, image(icon));
        home.onBackPressed();
        idle();
        assertEquals(R.drawable.lock_on, image(home.findViewById(R.id.button_parental_control_icon)));
    }

    @Test
    public void typingTheSavedPasswordTwiceRemovesItAndEveryParentalFlag() throws Exception {
        // Both apps carry parental flag 1 on different pages, so clearing the password must reset
        // each of them.
        storeApp("Bank", "com.example.bank", 0, 0, "1");
        storeApp("Mail", "com.example.mail", 0, 1, "1");
        MainActivity home = homeWithSettings();
        ok(typePasswords(home, "secret", "secret"));
        // With a password saved, the dialog checks the typed pair against it. A wrong pair shows a
        // toast and keeps the password, the saved one typed twice removes it and sets every app's
        // parental flag to 0, and a new one can be set afterwards.
        ok(typePasswords(home, "wrong", "wrong"));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", prefs().getString("PASSWORD_PREFERENCE", null));

        ok(typePasswords(home, "secret", "secret"));
        assertEquals("", prefs().getString("PASSWORD_PREFERENCE", null));
        assertEquals(2, countApps("parental='0'"));
        assertEquals("Parental control is off", summary(home, PASSWORD));
        ok(typePasswords(home, "pin42", "pin42"));
        assertEquals("pin42", prefs().getString("PASSWORD_PREFERENCE", null));
    }

    @Test
    public void pagesArePickedFromOneToTwoAndRemovedPagesLoseTheirApps() throws Exception {
        storeApp("Mail", "com.example.mail", 0, 0, "0");
        storeApp("Maps", "com.example.maps", 0, 1, "0");
        MainActivity home = homeWithSettings();
        // The picker is the first child of the dialog's custom frame and spans 1 to 2.
        NumberPicker picker = (NumberPicker) ((ViewGroup) click(home, PAGES).findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(1, picker.getMinValue());
        assertEquals(2, picker.getMaxValue());
        picker.setValue(1);
        // Re-creating the home with the dialog open and 1 still unconfirmed checks that the picker
        // comes back at 1 from the saved state.
        TestApp.homeController.recreate();
        idle();
        home = TestApp.homeController.get();
        Dialog dialog = ((DialogPreference) settings(home).findPreference("SWIPE_NUMBER")).getDialog();
        picker = (NumberPicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(1, picker.getValue());
        // OK persists 1. Back then leaves one app page plus the add page and deletes only the apps
        // stored on page 1.
        ok(dialog);
        assertEquals(1, prefs().getInt("SWIPE_NUMBER", 0));
        assertEquals("Pages: 1", summary(home, PAGES));
        home.onBackPressed();
        idle();
        assertEquals(2, home.viewPager.getAdapter().getCount());
        assertEquals(0, countApps("position_swipe=1"));
        assertEquals(1, countApps("position_swipe=0"));
    }

    @Test
    public void appsTypeThemeAndToastSummariesFollowTheChoice() throws Exception {
        MainActivity home = homeWithSettings();
        // Entry 1 of the apps list stores "2", and entry 4 of the theme list stores "1" with the
        // Colourfull summary.
        choose(click(home, APPS), 1);
        assertEquals("2", prefs().getString("APPS_TYPE", null));
        assertEquals("Apps: My apps and preinstalled apps", summary(home, APPS));
        choose(click(home, APPS), 0);
        assertEquals("Apps: My apps", summary(home, APPS));

        choose(click(home, THEME), 4);
        assertEquals("1", prefs().getString("THEMES_SELECTED", null));
        assertEquals("Selected theme: Colourfull", summary(home, THEME));

        // Two clicks turn the toast switch on and then off, so it ends false.
        click(home, TOAST);
        click(home, TOAST);
        assertEquals(false, prefs().getBoolean("CHK_TOAST", true));
        assertEquals("No page number on a page change", summary(home, TOAST));
    }

    @Test
    public void buyOpensTheStorePageAndTheAdRowHoldsTheBanner() throws Exception {
        MainActivity home = homeWithSettings();
        // Buy starts a view intent for the store page, and the ad row's last child is the AdView.
        click(home, BUY);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://market.android.com/details?id=com.example.mightyapplauncher", store.getDataString());
        ViewGroup adRow = (ViewGroup) row(home, AD);
        assertTrue(adRow.getChildAt(adRow.getChildCount() - 1) instanceof AdView);
    }
}
