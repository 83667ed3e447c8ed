/*
 * Cancel handler for the remove-app dialog: it closes the clicked dialog and removes nothing.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;

class CancelRemoveListener  implements DialogInterface.OnClickListener {
	
	final RemoveAppDialog dialog;
	
	CancelRemoveListener(RemoveAppDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();						
	}	
}
