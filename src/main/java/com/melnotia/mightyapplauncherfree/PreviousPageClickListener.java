/*
 * Moves the pager back one page on click. On the first page, nextpage becomes -1, fails the check,
 * and the pager stays where it is.
 */
package com.melnotia.mightyapplauncherfree;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final MainActivity activity;
    
    PreviousPageClickListener (MainActivity activity) {
        this.activity = activity; 
    }
    
    @Override
    public void onClick(View v) {
        int nextpage = activity.viewPager.getCurrentItem() - 1;
        if (nextpage >= 0) {
            activity.viewPager.setCurrentItem(nextpage);
        }
        
    }
}
