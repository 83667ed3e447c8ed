/*
 * Shows a cancelable yes/no alert whose message depends on an integer type chosen by the caller,
 * and keeps that type across re-creation through the saved state bundle. onCreateDialog builds the
 * alert from the dialog_yes_no layout. Its cancel button goes to DismissListener and its accept
 * button to ConfirmRemoveListener, and both get this fragment. onStart runs once the dialog exists
 * and sets the text for types 2 and 3; any other type keeps the layout's own text.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

public class ConfirmDialogFragment extends android.support.v4.app.DialogFragment {
	/**
	 * Picks the message: 2 and 3 have their own strings, and 0 or any other value leaves the
	 * layout text.
	 */
	int dialogType = 0;
	MainActivity activity;
	
	/**
	 * The framework re-creates a shown dialog with this constructor, e.g. after a rotation;
	 * onCreateDialog then takes the new activity and the saved type.
	 */
	public ConfirmDialogFragment () {
	}

	public ConfirmDialogFragment (MainActivity activity, int dialogType) {
		this.activity = activity; 
		this.dialogType = dialogType;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("dialogType", dialogType);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A re-created fragment came through the empty constructor and has no activity, so it is
		// rebound to the current host here.
		activity = (MainActivity) getActivity();
		if (savedInstanceState != null)
			dialogType = savedInstanceState.getInt("dialogType");
		setCancelable(true);
		AlertDialog.Builder builder;
		// The device-default light theme needs API 14, so older versions fall back to the plain
		// builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		else
			builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setView(inflater.inflate(R.layout.dialog_yes_no, null))
               .setNegativeButton(R.string.cancel, new DismissListener(this))
               .setPositiveButton(R.string.accept, new ConfirmRemoveListener(this));
        // Create the AlertDialog object and return it

        return builder.create();
	}
	
	

    @Override
    public void onStart() { 
    	super.onStart();
    	Dialog dialog = getDialog();
    	// The dialog's views exist only after the dialog is created, so the text view is looked up
    	// here and not in onCreateDialog.
    	TextView text = (TextView) dialog.findViewById(R.id.text_dialogo_yes_no);
    	switch (dialogType) {
        case 2: text.setText(getString(R.string.dialog_message_remove_all_app)); break;
        case 3: text.setText(getString(R.string.dialog_message_delete_page)); break;
        default: break;
    	}
    }
}
