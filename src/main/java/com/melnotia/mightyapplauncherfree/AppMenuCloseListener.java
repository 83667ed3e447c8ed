/*
 * Dismiss callback attached to the app menu; closing that menu runs no code.
 */
package com.melnotia.mightyapplauncherfree;

class AppMenuCloseListener implements PopupDismissListener{

	final AppLauncherFragment owner;
	AppMenuCloseListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }	
	
	@Override
	public void onPopupDismissed() {				
	}
}
