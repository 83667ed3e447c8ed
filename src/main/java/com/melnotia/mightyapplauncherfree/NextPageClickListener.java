/*
 * Moves the pager forward one page on click and stops at the last page. With swipeCount 4 and page
 * 3 showing, nextpage 4 fails the check and nothing moves.
 */
package com.melnotia.mightyapplauncherfree;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final MainActivity activity;
    
    NextPageClickListener (MainActivity activity) {
        this.activity = activity; 
    }
    @Override
    public void onClick(View v) {
        int nextpage = activity.viewPager.getCurrentItem() + 1;
        if (nextpage < MainActivity.swipeCount) {
            activity.viewPager.setCurrentItem(nextpage);
        }
    }
}
