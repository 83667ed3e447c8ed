/*
 * Negative button of the parental password dialog: it only dismisses the dialog and never reads
 * its owner.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final ParentalDialogFragment owner;
	CancelListener(ParentalDialogFragment onwer) {
		this.owner=onwer;			
    }
	@Override
	public void onClick(DialogInterface dialog, int id) {
     	dialog.dismiss();         
	}
}
