/*
 * Handles the parental password dialog's confirm button. It reads the typed text from the dialog's
 * password view and compares it with the launcher's pass field. On a match it stores the pending
 * app row with parental set to "1", shows a confirmation, dismisses the dialog and finishes the
 * activity. Otherwise it only shows an error toast and inserts nothing.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A class to listen for password input
 */
class PasswordConfirmListener3 implements DialogInterface.OnClickListener {
    final AppLauncher launcher;
    final ContentValues values;

    PasswordConfirmListener3(AppLauncher _launcher, ContentValues _values){
      launcher=_launcher;
      values=_values;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
      // Check the password typed:
      Dialog dlg = (Dialog) dialog;
      View v = dlg.findViewById(R.id.password);
      String enteredPassword = ((TextView) v).getText().toString();

      // equals is case-sensitive, so "Abc" does not match "abc".
      if (launcher.pass.equals(enteredPassword)) {
        // Add the app:
        values.put("parental","1");
        launcher.database.openWritable();
        launcher.database.insertApp(values);

        launcher.database.close();
        Toast.makeText(launcher.getApplicationContext(), launcher.getString(R.string.lbl_parental_control_change), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        launcher.finish(); // Close the activity
      } else {
        Toast.makeText(launcher.getApplicationContext(), launcher.getString(R.string.lbl_password_error), Toast.LENGTH_SHORT).show();
      }
    }
}
