/*
 * Builds one launcher row per AppInfo on a page: the app name, its icon, a lock image and a
 * coloured backdrop behind the icon. The fragment's theme picks one of six palettes of seven
 * drawables, and each call also repaints the fragment's root layout to match. The page's
 * section_number and the row position then choose which of the seven drawables the row uses, so
 * neighbouring rows and pages get different colours. Rows are reused through convertView, and the
 * data is the list given to the constructor.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter {

    /**
     * The same list handed to super, so getView reads exactly what the ArrayAdapter holds; a
     * change to that list is seen by both.
     */
    private ArrayList items;
    final AppLauncherFragment fragment;

    /**
     * textViewResourceId is passed only to ArrayAdapter; getView never uses it and inflates
     * myapplauncherrow itself.
     */
    public AppListAdapter(final AppLauncherFragment fragment, Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);

        this.fragment = fragment;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	// Every branch of the theme switch assigns all seven, so each one is set before the
    	// arrayNumber chain reads it.
    	Drawable recordItemDrawable1, recordItemDrawable2,recordItemDrawable3,recordItemDrawable4,recordItemDrawable5,recordItemDrawable6,recordItemDrawable7;
    	
        View v = convertView;
        // A recycled row keeps its old views, and all of them are overwritten below. When the item
        // is null, though, the row is returned as it came, so it may still show the earlier app.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params of the row's root element are not applied.
            v = vi.inflate(R.layout.myapplauncherrow, null);
        }
        AppInfo o = (AppInfo)items.get(position);
        if (o != null) {
        	TextView appName = (TextView) v.findViewById(R.id.myapplauncherrow_appname);
        	ImageView imageView = (ImageView) v.findViewById(R.id.myapplauncherrow_icon);
        	ImageView lockView = (ImageView) v.findViewById(R.id.parental_control_icon);
        	FrameLayout imgLinearLayout = (FrameLayout) v.findViewById(R.id.myapplauncherrow_imagelinearlayout);
        	
        	// Themes 1 to 6 each choose a palette. Any other value, including the fragment's 0,
        	// falls to default, which matches theme 1. The branch also sets the page background,
        	// so it is repainted on every row drawn, with the same colour each time for a given
        	// theme.
        	switch (fragment.theme) {
        	case 1:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#fafafa")); 
        		break;
        	case 2:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.gray_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#f5f5f5")); 
        		break;
        	case 3:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.sepia_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#fff0e6")); 
        		break;
        	case 4:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.blue_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#f0faff")); 
        		break;
        	case 5:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.red_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#fff0f0")); 
        		break;
        	case 6:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.green_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#f0faf0")); 
        		break;
        	default:
        		recordItemDrawable1 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_1);
        		recordItemDrawable2 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_2);
        		recordItemDrawable3 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_3);
        		recordItemDrawable4 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_4);
        		recordItemDrawable5 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_5);
        		recordItemDrawable6 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_6);
        		recordItemDrawable7 = fragment.activity.getResources().getDrawable(R.drawable.colour_fondo_7);
        		fragment.rootLayout.setBackgroundColor(Color.parseColor("#fafafa")); 
        		break;
        	}
        	
    		// The offset moves by 2 per page, so the same slot gets a different colour on each
    		// page. Example: section 3, position 4 gives (6+4)%7 = 3, which selects
    		// recordItemDrawable4. Section 0, position 0 gives 0, which selects
    		// recordItemDrawable1.
    		int arrayNumber = ((fragment.getArguments().getInt("section_number")*2)+position)%7;
    		
    		// With a non-negative section and position the value lies in 0..6, so exactly one
    		// branch matches. Value n uses drawable n+1.
    		if (arrayNumber==0)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable1);
			else if (arrayNumber==1)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable2);
			else if (arrayNumber==2)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable3);
			else if (arrayNumber==3)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable4);
			else if (arrayNumber==4)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable5);
			else if (arrayNumber==5)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable6);
			else if (arrayNumber==6)
				imgLinearLayout.setBackgroundDrawable(recordItemDrawable7);
        		
            // The name and icon are set only when those views exist in the row layout.
            if (appName != null) {
            	appName.setText(o.getLabel());                            
                }
            if(imageView != null){
            	imageView.setImageDrawable(o.getIcon());
            	}
            // "0" means no lock and shows lock_alpha; placeholder slots from PageLoader also carry
            // "0". Any other value, such as the "1" written by enableParental, shows lock_on.
            if(o.kind.equals("0")){
            	lockView.setImageDrawable(fragment.activity.getResources().getDrawable(R.drawable.lock_alpha));
            	}
            else{
            	lockView.setImageDrawable(fragment.activity.getResources().getDrawable(R.drawable.lock_on));
            	}
            }
        
        return v;
    
    }

	
}
