package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog preference that stores a new password, or removes the saved one when it is typed the same
 * in both fields.
 */
public class PreferencePassword extends DialogPreference {
	
	String newPassword = "";
	String confirmPassword = "";
	SharedPreferences prefs = null; 
	String savedPassword  = "";
	public LauncherDatabase passwordStore;

	public PreferencePassword(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.preference_password);
	}

	/**
	 * Reads the value under this preference's own key, or an empty string when nothing is stored
	 * there.
	 */
	public String getPassword() {
		return getSharedPreferences().getString(getKey(), "");
	}
	
	/**
	 * Empties both typed fields and stores an empty password; the rest of the code treats an empty
	 * value as no password.
	 */
	public void clearPassword() {
		this.newPassword = "";
		this.confirmPassword = "";

		SharedPreferences.Editor prefsEditor = getEditor();
		prefsEditor.putString("PASSWORD_PREFERENCE", "");
		prefsEditor.apply();
		prefsEditor.commit();
	}

	@Override
	protected void onBindDialogView(View view) {

		EditText passwordField1;
		EditText passwordField2;
		TextView pwdProblemLabel;
		passwordField1 = (EditText) view.findViewById(R.id.EditText_Pwd1);
		passwordField2 = (EditText) view.findViewById(R.id.EditText_Pwd2);
		pwdProblemLabel = (TextView) view.findViewById(R.id.TextView_PwdProblem);
		
		int defaultTextColor = view.getResources().getColor(R.color.red);
		int defaultPassedColor = view.getResources().getColor(R.color.green);
		// The saved password and the database are read each time the dialog opens, and nothing
		// typed in an earlier opening is kept.
		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		savedPassword = prefs.getString("PASSWORD_PREFERENCE", "");
		passwordStore=new LauncherDatabase(getContext());
		newPassword = "";
		confirmPassword = "";
		// The watcher is attached to both fields, so the match check and the typed strings follow
		// an edit of either one.
		PasswordMatchWatcher passwordWatcher = new PasswordMatchWatcher(PreferencePassword.this, passwordField1, passwordField2,pwdProblemLabel, defaultPassedColor, defaultTextColor);
		passwordField1.addTextChangedListener(passwordWatcher);
		passwordField2.addTextChangedListener(passwordWatcher);

		super.onBindDialogView(view);
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// A cancelled dialog changes nothing.
		if (positiveResult) {
			if(savedPassword.length()>0  ) {
				//a password is already set: typing it twice removes it
				//any mismatch only resets the typed fields
				if (newPassword!=null && !newPassword.equals("") && newPassword.equals(confirmPassword)  && newPassword.equals(savedPassword) ) {
					 
					clearPassword();
					
					// The database is opened just for the reset and closed right after.
					passwordStore.openWritable();
					passwordStore.resetParental();
					passwordStore.close();
					
					newPassword = "";
					confirmPassword = "";
					
				}else{
					Toast.makeText(getContext(), R.string.lbl_password_error, Toast.LENGTH_SHORT).show();
					newPassword = "";
					confirmPassword = "";
				}				
			}else{
				if (newPassword==null || confirmPassword==null) {
					clearPassword();
					
				}
				SharedPreferences.Editor prefsEditor = getEditor();
				//no password set yet: store the new one if both fields match
					if (newPassword.equals(confirmPassword)) {
						prefsEditor.putString("PASSWORD_PREFERENCE", newPassword);
						prefsEditor.apply();
						prefsEditor.commit();					
						newPassword ="";
						confirmPassword="";						
					} else{
						clearPassword();
						
					}
				super.onDialogClosed(positiveResult);			
			}
		}
	}
}
