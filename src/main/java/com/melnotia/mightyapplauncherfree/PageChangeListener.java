/*
 * Passes each newly selected pager page to the activity, so its position indicator follows both
 * swipes and button moves. Scroll offsets and scroll state changes are ignored.
 */
package com.melnotia.mightyapplauncherfree;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;
    
    PageChangeListener (MainActivity activity) {
        this.activity = activity; 
    }
    
    @Override
    public void onPageSelected(int position) {
        activity.updatePositionIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}
    @Override
    public void onPageScrollStateChanged(int state) {}

}
