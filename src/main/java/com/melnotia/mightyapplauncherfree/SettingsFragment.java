/*
 * Shows the preferences screen from XML and keeps each listed preference's summary in step with
 * its stored value. The change listener is registered in onResume and removed in onPause. onResume
 * calls onSharedPreferenceChanged by hand for five keys, so every summary is set once before any
 * change happens. Each call re-reads the default preferences and may rewrite the stored password
 * and theme value.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 *
 * The settings Fragment to allow users to change the settings of this app
 *
 */
public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    SharedPreferences prefs = null;
    NumberPickerDialogPreference swipePagesPreference = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences); // Load the preferences from XML

        // Set the theme to Theme_Holo_Light
        getActivity().setTheme(android.R.style.Theme_Holo_Light);

        // Get the Preferences Variables:
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());

        // Handle clicks on the buy preference:
        findPreference("BUY_PREFERENCE").setOnPreferenceClickListener(new BuyPreferenceClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The light background pairs with the Holo Light theme set in onCreate.
        v.setBackgroundColor(getResources().getColor(android.R.color.background_light)); // Light background
        return v;
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with registering in onResume, so no change callbacks arrive
        // while the fragment is not resumed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered after super.onResume. The manual calls below then run one branch each,
        // matching the key they pass.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Refresh the summaries of these keys
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "THEMES_SELECTED");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "SWIPE_NUMBER");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "APPS_TYPE");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "PASSWORD_PREFERENCE");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "CHK_TOAST");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Get the Preferences and update the summary lines:
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        // This editor is applied at the end of every call, even when no branch puts a value into
        // it.
        SharedPreferences.Editor editor = prefs.edit();
        // Looked up on every change, whatever the key; only the SWIPE_NUMBER branch uses it.
        swipePagesPreference = (NumberPickerDialogPreference) findPreference("SWIPE_NUMBER");

        // Set the theme summary:
        if (key.equals("THEMES_SELECTED")) {
            ListPreference themes_preference = (ListPreference) findPreference("THEMES_SELECTED");
            String themeSelected = getString(R.string.Colourfull);
            themes_preference.setSummary(getString(R.string.lbl_selected_theme)+" "+ themeSelected);
            // The stored theme is set back to "1" whenever this key is handled, so the summary
            // always names Colourfull whatever was chosen.
            themes_preference.setValue("1"); // Always Colourfull
        }

        if (key.equals("SWIPE_NUMBER")) {
            swipePagesPreference.setSummary(getString(R.string.lbl_selected_pages)+" "+swipePagesPreference.getValue());
            Toast.makeText(getActivity(), R.string.lbl_Paid_version_only, Toast.LENGTH_SHORT);
        }

        // Set the type of Apps to load:
        if (key.equals("APPS_TYPE")) {
            ListPreference appsType_preference = (ListPreference) findPreference("APPS_TYPE");
            // Defaults to the MyApps label, so any value other than "1" or "2" is shown as MyApps.
            String appsTypeSelected = getString(R.string.MyApps);
            if (appsType_preference.getValue().equals("1")) {
                appsTypeSelected = getString(R.string.MyApps);
            }else if(appsType_preference.getValue().equals("2")){
                appsTypeSelected = getString(R.string.AppsPreinstaled);
            }
            appsType_preference.setSummary(getString(R.string.lbl_selected_apps_type)+" "+ appsTypeSelected);
        }

        // Set the password summary:
        if (key.equals("PASSWORD_PREFERENCE")) {
            PreferencePassword password_preference = (PreferencePassword) findPreference("PASSWORD_PREFERENCE");
            // Copies the password held by the preference into shared preferences under the same
            // key. apply() updates the in-memory values at once, so the getString below sees the
            // new value.
            editor = prefs.edit();
            editor.putString("PASSWORD_PREFERENCE", password_preference.getPassword());
            editor.apply();

            // An empty password shows parental control as off with the unlocked icon; any
            // non-empty one shows it as on.
            if (prefs.getString("PASSWORD_PREFERENCE", "").length() > 0) {
                password_preference.setSummary(getString(R.string.lbl_parental_act));
                password_preference.setIcon(R.drawable.menu_lock_on);
            }else{
                password_preference.setSummary(getString(R.string.lbl_parental_des));
                password_preference.setIcon(R.drawable.menu_lock_off);
            }
        }

        // Set active mode:
        if (key.equals("CHK_TOAST")) {
            CheckBoxPreference chkToast = (CheckBoxPreference) findPreference("CHK_TOAST");
            if (chkToast.isChecked()){
                chkToast.setSummary(getString(R.string.lbl_toast_act));
            }else{
                chkToast.setSummary(getString(R.string.lbl_toast_des));
            }
        }

        // Apply the edits!
        editor.apply();
    }

}
