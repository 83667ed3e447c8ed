/*
 * Handles the long-press menu for a parental entry. Remove (id 1) opens a RemoveAppDialog, and
 * removing parental (id 3) opens a ParentalControlDialog in mode 3. Both act on the package and
 * slot saved by the last long press.
 */
package com.melnotia.mightyapplauncherfree;

class AppMenuActionListener implements ActionItemSelectedListener {
	final AppLauncherFragment owner;
	AppMenuActionListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }

	/**
	 * For any action, cancel (id 4) included, the page is reloaded through onResume right after
	 * the choice, without waiting for the dialog's answer.
	 */
	@Override
	public void onItemSelected(QuickActionPopup source, int pos, int actionId) {
		owner.menuApp.getItem(pos);
		// ---------------------------
		// remove app
		// ---------------------------
		if (actionId == 1) {
			// The placeholder slot has nothing to remove, so no dialog opens for it.
			if (!owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
				RemoveAppDialog removeAppDialog = new RemoveAppDialog(owner, owner.selectedPackage, "", 1);
				removeAppDialog.setCancelable(true);
				removeAppDialog.show(owner.fragmentManager, "ID_REMOVE_APP");
			}			
		}
		// --------------------------------------------------
		// Set app as non-parental
		// ---------------------------
		else if (actionId == 3) 
			{
				if (!owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
					ParentalControlDialog parentalControllDialog = new ParentalControlDialog(owner, owner.selectedPackage, "", owner.selectedPosition, 3);
					parentalControllDialog.setCancelable(true);
					parentalControllDialog.show(owner.fragmentManager, "tag");
				}
			}
			//refresh the page
			owner.onResume();

	}

}
