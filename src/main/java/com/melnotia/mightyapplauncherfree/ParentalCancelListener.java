package com.melnotia.mightyapplauncherfree;

import android.content.ContentValues;
import android.content.DialogInterface;

/**
 * A class to listen to cancelling a parental click
 */
class ParentalCancelListener implements DialogInterface.OnClickListener {
    final ContentValues values;
    final AppLauncher launcher;

    ParentalCancelListener(AppLauncher _launcher, ContentValues _values){
      launcher=_launcher;
      values=_values;
    }

    /**
     * Cancelling still saves the app, with parental "0", then closes the activity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Store the app without parental control:
      values.put("parental","0");
      launcher.database.openWritable();
      launcher.database.insertApp(values);

      launcher.database.close();
      dialog.cancel();
      launcher.finish(); // Close the activity
    }
}
