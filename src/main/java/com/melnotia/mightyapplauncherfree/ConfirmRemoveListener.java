/*
 * Positive-button handler of a ConfirmDialogFragment. It acts on the page shown in the view pager
 * and picks the action from the dialog's type; any other type does nothing.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;
import android.widget.Toast;

class ConfirmRemoveListener implements DialogInterface.OnClickListener { 
	//Handling remove dialog confirmation
	final ConfirmDialogFragment owner;
    ConfirmRemoveListener(ConfirmDialogFragment onwer) {
    	this.owner=onwer;		
    }
    
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Type 2 passes the current page index to saveSwipePosition and confirms with a toast.
		if (owner.dialogType==2) {
			owner.activity.saveSwipePosition(owner.activity.viewPager.getCurrentItem());
			Toast.makeText(owner.activity.getApplicationContext(), owner.getString(R.string.dialog_message_remove_apps_corfirmed), Toast.LENGTH_SHORT).show();
		} else if (owner.dialogType==3) {
			// Type 3 keeps at least one page. With swipeCount 1 nothing is removed and a toast
			// reports the minimum, while with 3 the current page is removed.
			if (MainActivity.swipeCount>1) {
				owner.activity.removeSwipePage(owner.activity.viewPager.getCurrentItem());
				Toast.makeText(owner.activity.getApplicationContext(), owner.getString(R.string.dialog_message_page_removed_corfirmed), Toast.LENGTH_SHORT).show();
				
			}else{
				Toast.makeText(owner.activity.getApplicationContext(), owner.getString(R.string.dialog_message_page_removed_min), Toast.LENGTH_SHORT).show();
			}
		}
		
	}

}
