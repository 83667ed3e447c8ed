/*
 * Dismiss callback attached to the menu for plain entries without a password; it runs no code.
 */
package com.melnotia.mightyapplauncherfree;

class LaunchMenuCloseListener implements PopupDismissListener{
	final AppLauncherFragment owner;
	LaunchMenuCloseListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }
	@Override
	public void onPopupDismissed() {				
	}

}
