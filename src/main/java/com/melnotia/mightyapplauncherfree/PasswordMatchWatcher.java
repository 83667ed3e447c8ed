/*
 * Watches both password fields. After each edit it copies their current text into the password
 * screen's newPassword and confirmPassword fields, then sets the status text and colour by whether
 * the two are equal. Only afterTextChanged does any work.
 */
package com.melnotia.mightyapplauncherfree;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Compares the two password fields while typing and shows whether they match.
 */
class PasswordMatchWatcher implements TextWatcher {
    final int equalColor;
    final int notEqualColor;
    final TextView statusView;
    final PreferencePassword passwordScreen;
    final EditText firstField;
    final EditText secondField;

    /**
     * c1 is the colour for matching passwords and c2 is the colour for differing ones.
     */
    PasswordMatchWatcher(PreferencePassword ps, EditText pass1, EditText pass2, TextView statusText, int c1, int c2){
        passwordScreen=ps;
        firstField=pass1;
        secondField=pass2;
        statusView=statusText;
        equalColor=c1;
        notEqualColor=c2;
    }

    @Override
    public void afterTextChanged(Editable s) { // Event handler when typing
        passwordScreen.newPassword = firstField.getText().toString();
        passwordScreen.confirmPassword = secondField.getText().toString();
        // Two empty fields compare equal, so clearing both shows the equal message.
        if (passwordScreen.newPassword.equals(passwordScreen.confirmPassword)){ // Passwords are equal
            statusView.setTextColor(equalColor);
            statusView.setText(R.string.settings_pwd_equal);
        } else{ // Passwords differ
            statusView.setText(R.string.settings_pwd_not_equal);
            statusView.setTextColor(notEqualColor);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
