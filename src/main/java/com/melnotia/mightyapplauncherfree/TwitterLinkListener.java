/*
 * Click handler that opens TWITTER_SITE in a browser from the about screen.
 */
package com.melnotia.mightyapplauncherfree;

class TwitterLinkListener extends SiteLinkListener {
    TwitterLinkListener(AboutUs activity) {
        super(activity, TWITTER_SITE);
    }
}
