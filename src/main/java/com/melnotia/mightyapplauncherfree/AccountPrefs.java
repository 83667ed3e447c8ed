/*
 * Writes the account name to the default shared preferences under "account_name" and keeps a copy
 * in a static field.
 */
package com.melnotia.mightyapplauncherfree;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 *
 * A helper class setting data in preferences
 *
 */
public class AccountPrefs {
    private static String accountName = null;

    /**
     * The annotation only quiets the API-level check for apply(); the SDK_INT test below still
     * falls back to commit() on older releases.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD) // Applied for apply()
    public static void saveAccountName(Context context, String newAccountName) {
        SharedPreferences.Editor sharedEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedEditor.putString("account_name", newAccountName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // Asynchronous apply where available:
          sharedEditor.apply();
        }else{ // Use commit:
          sharedEditor.commit();
        }
        // The static copy is updated after the write is queued.
        accountName = newAccountName;
    }


}
