/*
 * Positive button of the parental password dialog. It reads the typed text from the dialog's
 * password field and compares it with the activity's password.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
	final ParentalDialogFragment owner;
	PasswordConfirmListener(ParentalDialogFragment onwer) {
		this.owner=onwer;			
    }
	@Override
	public void onClick(DialogInterface dialog, int id) {
		View mUserEditText = ((Dialog)dialog).findViewById(R.id.password);

		if (owner.activity.password.equals(((TextView)mUserEditText).getText().toString())) {
		    // On a match, only mode 2 acts, by finishing the activity; in other modes the button
		    // just closes the dialog.
		    if (owner.mode==2){
		    	owner.activity.finish();
		    }
    	}  else{
    		// A mismatch shows an error toast and calls onResume on the dialog fragment.
    		Toast.makeText(owner.getActivity(), owner.getString(R.string.lbl_password_error), Toast.LENGTH_SHORT).show();
    		owner.onResume();

    	}         
	}
}
