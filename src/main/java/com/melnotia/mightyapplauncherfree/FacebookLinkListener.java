/*
 * Click listener that opens FACEBOOK_SITE through SiteLinkListener's browser intent.
 */
package com.melnotia.mightyapplauncherfree;

class FacebookLinkListener extends SiteLinkListener {
    FacebookLinkListener(AboutUs activity) {
        super(activity, FACEBOOK_SITE);
    }
}
