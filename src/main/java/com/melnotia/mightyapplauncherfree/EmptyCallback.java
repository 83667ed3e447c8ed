/*
 * A popup dismiss callback that does nothing, and it never uses the activity it stores.
 */
package com.melnotia.mightyapplauncherfree;

class EmptyCallback implements PopupDismissListener {
    final MainActivity activity;
    
    EmptyCallback (MainActivity activity) {
        this.activity = activity; 
    }
    
    @Override
    public void onPopupDismissed() {}
}
