/*
 * Dismiss callback attached to the page menu; closing that menu runs no code.
 */
package com.melnotia.mightyapplauncherfree;

class HiddenMenuCloseListener implements PopupDismissListener{
	final AppLauncherFragment owner;	
	HiddenMenuCloseListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }

	@Override
	public void onPopupDismissed() {				
	}

}
