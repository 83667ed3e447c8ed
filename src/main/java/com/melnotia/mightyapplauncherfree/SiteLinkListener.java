package com.melnotia.mightyapplauncherfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one of the about screen's sites in a browser; the image and the text of a site share its
 * address.
 */
class SiteLinkListener implements View.OnClickListener {
    static final String DEVELOPER_SITE = "http://www.example.com/";
    static final String FACEBOOK_SITE = "http://www.example.com/facebook";
    static final String GMAS_SITE = "http://www.example.com/plus";
    static final String TWITTER_SITE = "http://www.example.com/twitter";

    final AboutUs activity;
    final String address;

    SiteLinkListener(AboutUs activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
