/*
 * Dismiss callback attached to the empty-slot menu; closing that menu runs no code.
 */
package com.melnotia.mightyapplauncherfree;

class PageMenuCloseListener implements PopupDismissListener{
	final AppLauncherFragment owner;
	PageMenuCloseListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }

	@Override
	public void onPopupDismissed() {				
	}

}
