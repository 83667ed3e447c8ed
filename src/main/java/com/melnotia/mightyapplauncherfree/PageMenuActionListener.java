/*
 * Handles the menu for a plain entry while a password is set. Remove (id 1) opens a
 * RemoveAppDialog, and set parental (id 2) opens a ParentalControlDialog in mode 2. Both act on
 * the package from the last long press.
 */
package com.melnotia.mightyapplauncherfree;

class PageMenuActionListener implements ActionItemSelectedListener {
	final AppLauncherFragment owner;
	PageMenuActionListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }
	
	/**
	 * Unlike the app and hidden menu handlers, this one never reloads the page, and cancel (id 4)
	 * does nothing.
	 */
	@Override
	public void onItemSelected(QuickActionPopup source, int pos, int actionId) {
		owner.menuPage.getItem(pos);
		// ---------------------------
		// remove page
		// ---------------------------
		if (actionId == 1) {
			//clear page
			if (!owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {

				RemoveAppDialog removeAppDialog = new RemoveAppDialog(owner, owner.selectedPackage, "", 1);
				removeAppDialog.setCancelable(true);
				removeAppDialog.show(owner.fragmentManager, "ID_REMOVE_APP");
			}		
		}
		else if (actionId == 2) 
		{
		// -------------------------------
		// Set apps on page	as parental
		// -------------------------------
			//set parental 
			if (!owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
				// selectedPosition comes from the same long press as selectedPackage, so both name
				// the same grid slot.
				ParentalControlDialog parentalControllDialog = new ParentalControlDialog(owner, owner.selectedPackage, "", owner.selectedPosition, 2);
				parentalControllDialog.setCancelable(true);
				parentalControllDialog.show(owner.fragmentManager, "tag");
			}
		}
	}
}
