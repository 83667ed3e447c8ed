package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Positive-button handler for RemoveAppDialog; it acts on that dialog's removeType.
 */
class RemoveAppConfirmListener implements DialogInterface.OnClickListener {
	
	final RemoveAppDialog dialog;
	
	RemoveAppConfirmListener(RemoveAppDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		
		// Type 1 removes the fragment's selected package at the selected position, then confirms
		// with a toast. Types other than 1 and 7 do nothing.
		if(this.dialog.removeType == 1){
				
			this.dialog.fragment.removeFromDatabase(this.dialog.fragment.selectedPackage, this.dialog.fragment.selectedPosition);
			Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.dialog_message_remove_app_corfirmed), 
					Toast.LENGTH_SHORT).show();
			
			}
		else if(this.dialog.removeType == 7){

			Toast.makeText(this.dialog.fragment.activity.getApplicationContext(), this.dialog.getString(R.string.dialog_message_remove_all_app_corfirmed), 
					Toast.LENGTH_SHORT).show();
			
			}					
		}	
	}
