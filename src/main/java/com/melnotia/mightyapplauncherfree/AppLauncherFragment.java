package com.melnotia.mightyapplauncherfree;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * One swipe page of the launcher: a grid of entries and four long-press menus, filled from the
 * database each time onResume runs.
 */
public class AppLauncherFragment extends Fragment implements DialogInterface.OnClickListener {
	
	protected String tag;
	FrameLayout rootLayout;
	android.support.v4.app.FragmentActivity activity;
	public LauncherDatabase database;
	
	/**
	 * Set by the long-press handler and read by the menu actions that follow it.
	 */
	String selectedPackage = "", selectedKind ="";
	int selectedPosition=0;
	AppListAdapter adapter=null;
	ArrayList apps=null;
	PageLoader loader=null;
	android.support.v4.app.FragmentManager fragmentManager = null;
	int theme=0; //depends on settings
	/**
	 * Empty means no password is set; onResume reloads it from preferences.
	 */
	String password = "";
	
	GridView grid=null;
	
	
	//popup menus
	QuickActionPopup menuEmpty=null;
	QuickActionPopup menuPage=null;
	QuickActionPopup menuApp=null;
	QuickActionPopup menuHidden=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       
		//container can be null
        activity = super.getActivity();
        //Inflate fragment layout
        rootLayout = (FrameLayout) inflater.inflate(R.layout.myapplauncher, container, false);
        fragmentManager=activity.getSupportFragmentManager();

        // Retrieve the data tag attached to the view.
        tag = (String) rootLayout.getTag();
        
        this.getArguments();
        
        database=new LauncherDatabase(activity);

        //start and set the default adapter
        apps = new ArrayList();
        
        adapter = new AppListAdapter (this, activity, R.layout.myapplauncherrow, apps);
        grid = (GridView) rootLayout.findViewById(R.id.gridview);

       //assign contructed adapter
        grid.setAdapter(adapter);
        this.registerForContextMenu(grid);
		
		//define common items for menu instances using unique ids
		ActionItem itemRemove= new ActionItem(1, getString(R.string.menu_ctx_remove), getResources().getDrawable(R.drawable.menu_del_page));
		ActionItem itemParental= new ActionItem(2, getString(R.string.menu_ctx_add_parental), getResources().getDrawable(R.drawable.menu_lock_on));
		ActionItem itemNoParental= new ActionItem(3, getString(R.string.menu_ctx_del_parental), getResources().getDrawable(R.drawable.menu_lock_off));
		ActionItem itemCancel= new ActionItem(4, getString(R.string.menu_ctx_cancel), getResources().getDrawable(R.drawable.menu_cancel));
		ActionItem itemAdd= new ActionItem(5, getString(R.string.menu_ctx_add_app), getResources().getDrawable(R.drawable.menu_add_app));
		
		//adding each menu configuration and events
		//create the empty position menu
		menuEmpty = new QuickActionPopup(activity, 1);
		// The same ActionItem objects are shared by several popups.
		menuEmpty.addItem(itemAdd);
		menuEmpty.addItem(itemCancel);
		menuEmpty.setOnItemSelectedListener(new ToolbarItemClickListener(this));
		menuEmpty.setOnDismissListener(new PageMenuCloseListener(this));
		//create the page menu
		menuPage = new QuickActionPopup(activity, 1);
		menuPage.addItem(itemRemove);
		menuPage.addItem(itemParental);
		menuPage.addItem(itemCancel);
		menuPage.setOnItemSelectedListener(new PageMenuActionListener(this));
		menuPage.setOnDismissListener(new HiddenMenuCloseListener(this));
		//create the app menu
		menuApp = new QuickActionPopup(activity, 1);
		menuApp.addItem(itemRemove);
		menuApp.addItem(itemNoParental);
		menuApp.addItem(itemCancel);
		menuApp.setOnItemSelectedListener(new AppMenuActionListener(this));
		menuApp.setOnDismissListener(new AppMenuCloseListener(this));
		//create the hidden page menu
		menuHidden = new QuickActionPopup(activity, 1);
		menuHidden.addItem(itemRemove);
		menuHidden.addItem(itemCancel);
		menuHidden.setOnItemSelectedListener(new HiddenMenuActionListener(this));
		menuHidden.setOnDismissListener(new LaunchMenuCloseListener(this));
		
		//set all click actions registered
		grid.setOnItemClickListener(new GridItemClickListener(this));
		//long click handles the menus management
		grid.setOnItemLongClickListener(new GridLongClickListener(this));

	    return rootLayout;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A remove dialog re-created after a rotation acts on the selection kept here.
		if (savedInstanceState != null) {
			selectedPackage = savedInstanceState.getString("selectedPackage");
			selectedPosition = savedInstanceState.getInt("selectedPosition");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("selectedPackage", selectedPackage);
		outState.putInt("selectedPosition", selectedPosition);
	}

	/**
	 * Deletes the row for this app at this grid position on this page, then reloads the page.
	 */
	protected void removeFromDatabase(String app, int position){
		//update database	
		String selection;
	
        // All three conditions must match, so only the entry at this exact slot and page is
        // removed.
        selection = " packageName = \"" + app + "\" AND position_swipe =\"" + this.getArguments().getInt("section_number") + "\" AND position=\""+ position +"\"";	    			
        database.openWritable();
        database.deleteApp(selection);
        database.close();
        // Reloading keeps the grid in step with the deleted row.
        this.onResume();
	}	
	
	@Override
	public void onStart(){
		super.onStart();


	}
	@Override
	public void setUserVisibleHint(boolean userVisibleHint) {
		super.setUserVisibleHint(userVisibleHint);
	}
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
	}

	
	@Override
	public void onClick(DialogInterface dialog, int position){
		
	}
		

	/**
	 * Reloads password, theme and app list on every call, so changed settings show once it runs
	 * again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		SharedPreferences prefs_access = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		password=prefs_access.getString("PASSWORD_PREFERENCE", "");
		// The theme is stored as text, "1" when unset; a non-numeric value makes parseInt throw
		// NumberFormatException.
		theme = Integer.parseInt(prefs_access.getString("THEMES_SELECTED", "1"));

	    switch (theme){
			case 1:
				//set the background color for the grid
				grid.setBackgroundColor(Color.parseColor("#fafafa"));
				break;
			case 2:
				grid.setBackgroundColor(Color.parseColor("#f5f5f5"));
				break;
			case 3:
				grid.setBackgroundColor(Color.parseColor("#fff0e6"));
				break;
			case 4:
				grid.setBackgroundColor(Color.parseColor("#f0faff"));
				break;
			case 5:
				grid.setBackgroundColor(Color.parseColor("#fff0f0"));
				break;
			case 6:
				grid.setBackgroundColor(Color.parseColor("#f0faf0"));
				break;
			default:
				//A theme that does not exist goes with the first one
				grid.setBackgroundColor(Color.parseColor("#fafafa"));
				break;
		}	
	    
	    // The old list is emptied before the new load.
	    apps.clear();			
		loader =new PageLoader(this);
		apps=loader.getApps();
		if (apps!=null && apps.size()>0) {
			adapter.clear();
			// Entries are added one by one in the order the loader returns them.
			for(int i=0; i<apps.size(); i++ ) {
				adapter.add(apps.get(i));
			}
		}

	}	
}
