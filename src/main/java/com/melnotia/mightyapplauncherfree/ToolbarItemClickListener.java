/*
 * Handles the empty-slot menu. Only add (id 5) acts, starting AppLauncher with the long-pressed
 * slot and this page's section_number, and cancel does nothing.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Intent;

class ToolbarItemClickListener implements ActionItemSelectedListener {
	final AppLauncherFragment owner;
	ToolbarItemClickListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }	
	
	@Override
	public void onItemSelected(QuickActionPopup source, int pos,	int actionId) {
		owner.menuEmpty.getItem(pos);

		if (actionId==5) {
			// add new app menu has been pressed

			if (owner.selectedPackage.equals(owner.getString(R.string.tap_to_add_app))) {
				Intent i = new Intent(owner.activity.getBaseContext(), AppLauncher.class);
				// selectedPosition is the grid index saved by the long press, e.g. 7 for the
				// eighth cell.
				i.putExtra("position", owner.selectedPosition);
				i.putExtra("position_swipe", owner.getArguments().getInt("section_number"));
				owner.startActivity(i); //fire the intent
			}
		}

	}
}
