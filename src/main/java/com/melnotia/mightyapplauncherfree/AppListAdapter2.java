/*
 * Builds one list row per AppItem. Each row reuses or inflates the applauncherrow layout and fills
 * in the label and icon. A check or an empty box shows whether the launcher database has a row
 * with the item's package name. Each getView call opens the database readable and closes it again,
 * so the adapter holds no connection between rows.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Apps List adapter used to get the array list as source and return the view
 */
public class AppListAdapter2 extends ArrayAdapter {   

    final AppLauncher launcher;
    private ArrayList items;   

    public AppListAdapter2(AppLauncher _launcher, Context context, int textViewResourceId, ArrayList data) {   
        super(context, textViewResourceId, data);   
        launcher = _launcher;
        this.items = data;   
    }   
   
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {   
        // convertView is a recycled row offered by the list; a new row is inflated only when none
        // is offered.
        View v = convertView;   
        if (v == null) {   
            LayoutInflater vi = (LayoutInflater) launcher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
            v = vi.inflate(R.layout.applauncherrow, null);   
        }   
           
        AppItem p = (AppItem) items.get(position);
                
        // Opened before the null check and closed after it, so the open/close pair also runs for a
        // null item.
        launcher.database.openReadable();

        if (p != null) {   
            TextView tt = (TextView) v.findViewById(R.id.applauncherrow_appname);   
            ImageView icon = (ImageView) v.findViewById(R.id.applauncherrow_icon);
            ImageView applauncherrow_chkInstalled = (ImageView) v.findViewById(R.id.applauncherrow_chkInstalled);

            if (tt != null) {   
                tt.setText(p.getLabel());    
            }
            
            if (icon != null) {
                icon.setImageDrawable(p.getIcon());   
            }

            // Show the check if the app is stored in the launcher database:
            if (launcher.database.hasApp(p.getPackageName())) {   
                applauncherrow_chkInstalled.setImageResource(R.drawable.icon_check); 
            }else{
                applauncherrow_chkInstalled.setImageResource(R.drawable.icon_un_check);
            }
        }

        launcher.database.close();

        return v;   
    }   

}
