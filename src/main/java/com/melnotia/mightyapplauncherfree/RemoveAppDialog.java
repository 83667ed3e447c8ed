package com.melnotia.mightyapplauncherfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

/**
 * Yes/no dialog for removing apps. removeType chooses the message and what
 * RemoveAppConfirmListener does: 1 for one app, 7 for all.
 */
public class RemoveAppDialog extends android.support.v4.app.DialogFragment {
	
	AppLauncherFragment fragment;

	int removeType = 0;
	ContentValues values = new ContentValues();

	/**
	 * The framework re-creates a shown dialog with this constructor, e.g. after a rotation;
	 * onCreateDialog then takes its page back as the target fragment, and the saved type.
	 */
	public RemoveAppDialog() {
	}

	/**
	 * packageName and className are not stored. The confirm listener reads its target from
	 * fragment.selectedPackage and selectedPosition.
	 */
	public RemoveAppDialog(final AppLauncherFragment fragment, String packageName, String className, int removeType) {
		
		this.fragment = fragment;
		this.removeType = removeType;
		setTargetFragment(fragment, 0);
		
		}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("removeType", removeType);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		fragment = (AppLauncherFragment) getTargetFragment();
		if (savedInstanceState != null)
			removeType = savedInstanceState.getInt("removeType");
		AlertDialog.Builder builder;
	
		// The device-default light theme is used only on ICE_CREAM_SANDWICH and later; older
		// versions get the builder's default theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}else {
			builder = new AlertDialog.Builder(getActivity());
		}
		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setView(inflater.inflate(R.layout.dialog_yes_no, null))
                // Add action buttons
               .setNegativeButton(R.string.cancel, new CancelRemoveListener(this))
               .setPositiveButton(R.string.accept, new RemoveAppConfirmListener(this));      
               
        return builder.create();
	}
	
	
	@Override
	public void onStart(){
		
		TextView title;
		
		super.onStart();
		
		final Dialog dialogyesno = getDialog();
		
		// Any removeType other than 1 or 7 keeps the layout's default text.
		switch (removeType){
		
		case 1:
			title = (TextView) dialogyesno.findViewById(R.id.text_dialogo_yes_no);
			title.setText(getString(R.string.dialog_message_remove_app));
			break;
		case 7:
			title = (TextView) dialogyesno.findViewById(R.id.text_dialogo_yes_no);
			title.setText(getString(R.string.dialog_message_remove_all_app));
			break;
		}
		
	}
	
	
}
