/*
 * Cancel handler for the parental-control dialog: it closes the clicked dialog and changes no
 * data.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;

	class CancelPasswordListener  implements DialogInterface.OnClickListener {

		final ParentalControlDialog dialog;

		CancelPasswordListener(ParentalControlDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(DialogInterface dialog, int id) {
			dialog.dismiss();
						
		}

	}
