/*
 * Handles picks from the quick-action menu by action id. 1 saves the current page and opens
 * settings on the back stack, 2 and 3 show the confirm dialog with the same type, 4 and 6 start
 * the help and about activities, 5 opens a store page, and 7 exits the app. Any other id does
 * nothing.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

class MainMenuListener implements ActionItemSelectedListener {
    final MainActivity activity;
    
    MainMenuListener (MainActivity activity) {
        this.activity = activity; 
    }
    
    @Override
    public void onItemSelected(QuickActionPopup source, int pos, int actionId) {
        activity.actionMenu.getItem(pos);
        android.support.v4.app.FragmentManager manager = activity.getSupportFragmentManager();

        if (actionId == 1) {
            SharedPreferences.Editor editor = activity.sp.edit();
            // The pager's current page is written under PREF_POSITION before the settings fragment
            // replaces the content view.
            editor.putInt("PREF_POSITION", activity.viewPager.getCurrentItem());
            editor.apply();
            activity.getFragmentManager()
            .beginTransaction()
            .replace(android.R.id.content, new SettingsFragment(),"PreferencesApp")
            .addToBackStack("PreferencesApp")
             .commit();
        }
        else if (actionId == 2) {
            // The type given here decides which message the dialog's onStart shows, and the tag
            // names the dialog in the fragment manager.
            ConfirmDialogFragment dialogo = new ConfirmDialogFragment(activity, 2);
            dialogo.setCancelable(true);
            dialogo.show(manager, "ID_ERASE_PAGE");
        }
        else if(actionId == 3)  {
            Toast.makeText(activity.getApplicationContext(),
                   R.string.lbl_Paid_version_only,
                   Toast.LENGTH_SHORT);
            ConfirmDialogFragment dialogo = new ConfirmDialogFragment(activity, 3);
            dialogo.setCancelable(true);
            dialogo.show(manager, "ID_DELETE_PAGE");
        }
        else if(actionId == 4)  {
            Intent showHelp = new Intent(activity.getBaseContext(), Help.class);
            activity.startActivity(showHelp);
        }
        else if(actionId == 5)  {
            Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.example.mightyapplauncher"));
            activity.startActivity(goMarket);
        }
        else if(actionId == 6)  {
            Intent showAutor = new Intent(activity.getBaseContext(), AboutUs.class);
            activity.startActivity(showAutor);
        }
        else if(actionId == 7)
            activity.exitApp();
    } 

}
