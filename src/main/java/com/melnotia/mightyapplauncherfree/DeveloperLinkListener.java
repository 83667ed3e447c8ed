/*
 * Click listener that opens DEVELOPER_SITE through SiteLinkListener's browser intent.
 */
package com.melnotia.mightyapplauncherfree;

class DeveloperLinkListener extends SiteLinkListener {
    DeveloperLinkListener(AboutUs activity) {
        super(activity, DEVELOPER_SITE);
    }
}
