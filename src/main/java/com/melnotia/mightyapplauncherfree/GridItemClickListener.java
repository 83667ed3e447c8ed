package com.melnotia.mightyapplauncherfree;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Tap on an entry: an empty slot opens the picker, a parental entry asks for the password, others
 * launch.
 */
class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AppLauncherFragment owner;
	GridItemClickListener(AppLauncherFragment onwer) {
		this.owner=onwer;			
    }
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Obtain the item clicked 
		AppInfo actListEntry = (AppInfo) owner.grid.getAdapter().getItem(position);
		
       if (actListEntry.label.equals(owner.getString(R.string.tap_to_add_app))) {

           Intent i = new Intent(owner.activity.getBaseContext(), AppLauncher.class);
           // Uses the tapped position here, not the one recorded by a long press.
           i.putExtra("position", position);
           i.putExtra("position_swipe", owner.getArguments().getInt("section_number"));
           owner.startActivity(i); // Starts the activity

       } else {

	       //parental entries ask for the password before launching
	       if (actListEntry.getKind().equals("1")) {
	    	   // Mode 6 gets package and class name, but selectedPosition holds the last
	    	   // long-pressed slot, not this tap.
	    	   ParentalControlDialog parentalDialog = new ParentalControlDialog(owner, actListEntry.getPackageName(), actListEntry.getClassName(), owner.selectedPosition, 6);
	    	   parentalDialog.setCancelable(true);
	    	   parentalDialog.show(owner.fragmentManager, "tag");
	
	       } else {
			   //Launch the applications on selection event
			   Intent i = new Intent();
			   // The package name and className name the activity to start.
			   i.setComponent(new ComponentName(actListEntry.getPackageName(), actListEntry.getClassName()));
			   // ACTION_MAIN with an explicit component starts that activity directly.
			   i.setAction(Intent.ACTION_MAIN);
			   owner.startActivity(i);
	       }
       }

	}
}
