package com.melnotia.mightyapplauncherfree;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the paid version's store page, the same address as the main menu's buy item.
 */
class BuyPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    BuyPreferenceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.example.mightyapplauncher"));
        fragment.startActivity(goMarket);
        return true;
    }
}
