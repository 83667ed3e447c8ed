/*
 * Opens the activity's action menu on a toolbar click, passing the clicked view to the menu's show
 * method.
 */
package com.melnotia.mightyapplauncherfree;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;
    
    ToolbarClickListener (MainActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void onClick(View v) {
        activity.actionMenu.show(v);
    }

}
