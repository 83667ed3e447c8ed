/*
 * Trims what the user types, depending on screen orientation, by rewriting the Editable in place
 * after each change.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;

class InputLengthWatcher implements TextWatcher {
    final MainActivity activity;
    
    InputLengthWatcher(MainActivity act) {
        activity = act;
    }
    // Landscape input is cleared; portrait input of 8 or 7 chars is cut to 5 or 4.
    @Override
    public void afterTextChanged(Editable s) {
        String palabra = "";
        
        // In landscape, palabra stays empty, so the length checks below never match and only the
        // clear takes effect.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            s.clear();
            s.append(palabra);
        }
        else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
            palabra = s.toString();

        }
        // Example: "abcdefgh" (8 chars) becomes "abcde". Rewriting s runs this method again, but
        // the new length of 5 or 4 matches neither case, so that pass changes nothing.
        if (palabra.length() == 8) {
            palabra = palabra.substring(0,5);

            s.clear();
            s.append(palabra);
        }
        else if (palabra.length() == 7) {
            palabra = palabra.substring(0,4);

            s.clear();
            s.append(palabra);
        }
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
