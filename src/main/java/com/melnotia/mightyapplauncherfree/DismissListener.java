/*
 * Negative button of a ConfirmDialogFragment; it closes the dialog, takes no action and never
 * reads its owner.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final ConfirmDialogFragment owner;
	DismissListener(ConfirmDialogFragment onwer) {
		this.owner=onwer;			
    }
	@Override
	public void onClick(DialogInterface dialog, int id) {
     	dialog.dismiss();         
	}
}
