/*
 * Handles accept in the parental dialog by comparing the typed text with the page's password. On a
 * match it carries out the dialog's mode: it locks for 2, unlocks for 3 or launches the app for 6,
 * then shows a confirmation toast. On a mismatch it shows an error toast. In every case it ends by
 * calling the page's onResume.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

	class PasswordConfirmListener2 implements DialogInterface.OnClickListener {

		final ParentalControlDialog dialog;

		PasswordConfirmListener2(ParentalControlDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int id) {
			
			final Dialog dialog;
			// The interface passed in is the AlertDialog built in onCreateDialog, so the password
			// field can be found in its views.
			dialog = (Dialog) dialogInterface;

			final View textPassword;
			textPassword = dialog.findViewById(R.id.password);
			
			// Exact, case-sensitive match against fragment.password.
			if (this.dialog.fragment.password.equals(((TextView) textPassword).getText().toString())){
				
					// Modes other than 2, 3 and 6 do nothing on a correct password apart from the
					// reload below.
					if(this.dialog.mode == 2){
												
						this.dialog.enableParental();
						Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.lbl_parental_control_change), Toast.LENGTH_SHORT).show();
						
						}
					else if(this.dialog.mode == 3){
						
						this.dialog.disableParental();
						Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.lbl_parental_control_change), Toast.LENGTH_SHORT).show();
						
						}
					else if(this.dialog.mode == 6){
						
						Intent i = new Intent();
						
						// The explicit package and class come from the dialog's stored fields,
						// which onCreateDialog restores after re-creation.
						i.setComponent(new ComponentName(this.dialog.packageName, this.dialog.className));	
						i.setAction(Intent.ACTION_MAIN);
						this.dialog.startActivity(i);
						
						Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.lbl_parental_control_change), Toast.LENGTH_SHORT).show();
						
						}
			}
			else{
				Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.lbl_password_error), Toast.LENGTH_SHORT).show();				
			}
			// Reloads the page after both success and failure, so a changed flag shows at once.
			this.dialog.fragment.onResume();
		}	
	}
