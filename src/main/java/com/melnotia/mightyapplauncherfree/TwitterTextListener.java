/*
 * Opens TWITTER_SITE on click, the same page TwitterLinkListener opens.
 */
package com.melnotia.mightyapplauncherfree;

class TwitterTextListener extends SiteLinkListener {
    TwitterTextListener(AboutUs activity) {
        super(activity, TWITTER_SITE);
    }
}
