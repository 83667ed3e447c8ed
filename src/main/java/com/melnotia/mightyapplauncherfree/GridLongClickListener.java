package com.melnotia.mightyapplauncherfree;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the popup from the long-pressed entry's label, its kind and whether a password is set.
 */
class GridLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	
	final AppLauncherFragment owner;
	GridLongClickListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }
	
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

			// Obtain the item long pressed 
			AppInfo actListEntry = (AppInfo) owner.grid.getAdapter().getItem(position);
			
			// selectedPackage holds the entry's package name, and the menu actions pass that value on
			// to their dialogs.
			owner.selectedPackage = actListEntry.getPackageName();
			//if click on parental, it creates alternate menu with hidden/parental types
			//if password is not set it's hidden
			//if password is set, depends on the item type
			//or different menu if selected empty position to add an app
			
			owner.selectedKind = actListEntry.getKind(); //application or parental
			// Grid position used later by the add and parental actions.
			owner.selectedPosition  = position;
			
			if (owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
					owner.menuEmpty.show(view);
			} else {
				// Kind "0" gets a menu that depends on the password; any other kind gets the app
				// menu.
				if (owner.selectedKind.equals("0")) {
					// if there is a password (only menu to handle with lock) 
					if (owner.password.length()>0 ) {
						// page menu to display
						owner.menuPage.show(view);
					} else {
						//no password means no parental areas so only delete
						// hidden/header menu to display
						owner.menuHidden.show(view);
					}
				} else {
					// application menu to display
					
					owner.menuApp.show(view);
				}
			}
			// The long press is consumed, so no item click follows it.
			return true;
	}

}
