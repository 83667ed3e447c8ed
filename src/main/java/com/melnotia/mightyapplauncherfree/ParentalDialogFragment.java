package com.melnotia.mightyapplauncherfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Password dialog for parental control; mode picks the title and what a correct password does.
 */
public class ParentalDialogFragment extends android.support.v4.app.DialogFragment {
	MainActivity activity;
	int mode = 0;
    ContentValues values= new ContentValues ();
    

    /**
     * The framework re-creates a shown dialog with this constructor, e.g. after a rotation;
     * onCreateDialog then takes the new activity and the saved mode.
     */
    public ParentalDialogFragment() {
    }

    /**
     * The activity and mode come in through the constructor, not through fragment arguments.
     */
    public ParentalDialogFragment(MainActivity activity, int mode) {
      this.activity=activity;
      this.mode=mode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putInt("mode", mode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	activity = (MainActivity) getActivity();
    	if (savedInstanceState != null)
    		mode = savedInstanceState.getInt("mode");
    	AlertDialog.Builder builder;
    	super.setCancelable(true);
    	// The builder overload that takes a theme is used only from API level 14.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		} else {
			builder = new AlertDialog.Builder(getActivity());
		}

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(inflater.inflate(R.layout.dialog_parental, null))
               // Add action buttons
               .setNegativeButton(R.string.cancel,  new CancelListener(this))
               .setPositiveButton(R.string.accept,  new PasswordConfirmListener(this));

        
        return builder.create();
    }
    
    
    @Override
    public void onStart() {
    	super.onStart();
    	//set the title on the dialog based on the caller type
	    View dialogTitle = getDialog().findViewById(R.id.title_dialog_parental);
	    
	    // Only mode 2 changes the title; other modes keep the layout's own title.
	    switch (this.mode) {
		case 2:
			((TextView) dialogTitle).setText(getString(R.string.msg_launch_parental));
			break;
		}
    }
    

}
