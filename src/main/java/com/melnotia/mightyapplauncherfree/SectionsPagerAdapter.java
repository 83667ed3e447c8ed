package com.melnotia.mightyapplauncherfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

//Adapter to host swipe pages with content
public class SectionsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener {
	/**
	 * Page count and page kinds follow MainActivity.swipeCount, a static value shared with the
	 * activity.
	 */
	final MainActivity activity;

	//Keeps a reference to each instantiated fragment
	private SparseArray fragments=new SparseArray();
    public SectionsPagerAdapter(MainActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity=activity;
    }
	
	@Override
	public int getItemPosition(Object object) {
		//POSITION_NONE makes every page be recreated when the data set changes
		return POSITION_NONE;
	}    
    
    @Override
    public Fragment getItem(int position) {
    	Bundle args = new Bundle();

        //The last page allows adding more pages
    	Fragment fragment=null;
        // The position equal to swipeCount is the trailing add page; with 3 pages, 0 to 2 hold
        // apps and 3 adds.
        if (position == MainActivity.swipeCount) {  
            fragment = new AddPageFragment();
        } else{
            fragment= new AppLauncherFragment();
        }
        // Fragments read this key back to know which page they show.
        args.putInt("section_number", position); //Outer swipe index
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Weak entries do not keep destroyed fragments alive; a position instantiated again
        // replaces its earlier entry.
        Object ret = super.instantiateItem(container, position);
    	//save the returned object, so we allow fragment referencing
        fragments.append(position, new WeakReference(ret));
        return ret;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
    
    /**
     * With swipeCount 3 the pager shows 4 pages.
     */
    @Override
    public int getCount() {
        //The count includes the extra page after the last one with apps
    	return MainActivity.swipeCount + 1;
    }

	@Override
	public void onPageSelected(int position) {
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// nothing to do while the swipe page is scrolling
	}

	@Override
	public void onPageScrollStateChanged(int state) {
    }
    
}
