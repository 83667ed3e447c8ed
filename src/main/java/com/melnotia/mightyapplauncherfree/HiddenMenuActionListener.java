/*
 * Handles the menu shown for a plain entry when no password is set. Only remove (id 1) acts,
 * opening a RemoveAppDialog for the package saved by the last long press.
 */
package com.melnotia.mightyapplauncherfree;

class HiddenMenuActionListener implements ActionItemSelectedListener {
	final AppLauncherFragment owner;
	HiddenMenuActionListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }	
	
	@Override
	public void onItemSelected(QuickActionPopup source, int pos, int actionId) {
		owner.menuHidden.getItem(pos);

		// Any choice, cancel included, then reloads the page through onResume.
		if (actionId == 1) {
			// remove has been selected
			if (!owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
				RemoveAppDialog removeAppDialog = new RemoveAppDialog(owner, owner.selectedPackage, "", 1);
				removeAppDialog.setCancelable(true);
				removeAppDialog.show(owner.fragmentManager, "ID_REMOVE_APP");
			}
		}
		//refresh the page
		owner.onResume();
	}

}
