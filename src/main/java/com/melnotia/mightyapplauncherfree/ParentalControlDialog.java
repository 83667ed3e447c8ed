/*
 * Asks for the parental password before a locked app is changed or used. mode picks the case: 2
 * turns the lock on, 3 turns it off and 6 launches the app. onStart shows the matching title, and
 * PasswordConfirmListener2 carries out the case on accept. The fields outlive re-creation through
 * onSaveInstanceState and the target fragment.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

public class ParentalControlDialog extends android.support.v4.app.DialogFragment {

	AppLauncherFragment fragment;

	String packageName = "";
	String className = "";
	int position = 0;
	/**
	 * Only 2, 3 and 6 get a title and an action; any other mode keeps the layout's title, and
	 * accept then only reloads the page.
	 */
	int mode = 0;
	/**
	 * One instance is reused, and each enable or disable call overwrites its single parental key
	 * before the update.
	 */
	ContentValues values = new ContentValues();
	
	/**
	 * The framework re-creates a shown dialog with this constructor, e.g. after a rotation;
	 * onCreateDialog then takes its page back as the target fragment, and the saved fields.
	 */
	public ParentalControlDialog() {
	}

	public ParentalControlDialog(final AppLauncherFragment fragment, String packageName, String className, int position, int mode) {
		
		this.fragment = fragment;
		this.packageName = packageName;
		this.className = className;
		this.position = position;
		this.mode = mode;
		// Registering the page as target lets onCreateDialog find it again after the framework
		// re-creates the dialog.
		setTargetFragment(fragment, 0);
		
		}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("packageName", packageName);
		outState.putString("className", className);
		outState.putInt("position", position);
		outState.putInt("mode", mode);
	}

	public void enableParental() {
		
		values.put("parental", "1");
		fragment.database.openWritable();
		// The where clause matches on packageName only, so every stored row for that package is
		// updated, whatever its page or slot.
		fragment.database.updateApp(" packageName = \"" + packageName + "\"",values);
		fragment.database.close();
		}
	
	public void disableParental() {
		
		values.put("parental", "0");
		fragment.database.openWritable();
		fragment.database.updateApp(" packageName = \"" + packageName + "\"",values);
		fragment.database.close();
		}
		
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Reset from the target fragment on each creation, since after re-creation the no-argument
		// constructor leaves it null.
		fragment = (AppLauncherFragment) getTargetFragment();
		// On the first show this is null, and the values given to the constructor stay in place.
		if (savedInstanceState != null) {
			packageName = savedInstanceState.getString("packageName");
			className = savedInstanceState.getString("className");
			position = savedInstanceState.getInt("position");
			mode = savedInstanceState.getInt("mode");
		}
		AlertDialog.Builder builder;
		
		// The device-default light theme is used from API 14 on; older versions get the builder's
		// default theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}else {
			builder = new AlertDialog.Builder(getActivity());
		}
		
		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();

        // The inflated layout holds the password field that the confirm listener reads by
        // R.id.password.
        builder.setView(inflater.inflate(R.layout.dialog_parental, null))
                // Add action buttons
               .setNegativeButton(R.string.cancel, new CancelPasswordListener(this))
               .setPositiveButton(R.string.accept, new PasswordConfirmListener2(this));      
               
        return builder.create();
	}
	
	
	@Override
	public void onStart(){
		
		super.onStart();
		
		TextView title;
		final Dialog dialogParental = getDialog();
		
		// The dialog's views are looked up here because the dialog is shown during super.onStart,
		// after onCreateDialog.
		switch (mode){
		case 2:
			title = (TextView) dialogParental.findViewById(R.id.title_dialog_parental);
			title.setText(getString(R.string.msg_add_parental));	
			break;
		case 3:
			title = (TextView) dialogParental.findViewById(R.id.title_dialog_parental);
			title.setText(getString(R.string.msg_del_parental));
			break;
		case 6:
			title = (TextView) dialogParental.findViewById(R.id.title_dialog_parental);
			title.setText(getString(R.string.msg_launch_parental));
			break;		
		}
		
	}
	
}
