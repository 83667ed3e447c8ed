/*
 * Click listener that opens GMAS_SITE through SiteLinkListener's browser intent.
 */
package com.melnotia.mightyapplauncherfree;

class GmasLinkListener extends SiteLinkListener {
    GmasLinkListener(AboutUs activity) {
        super(activity, GMAS_SITE);
    }
}
