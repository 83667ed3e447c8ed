/*
 * Second click listener for DEVELOPER_SITE, built exactly as DeveloperLinkListener is.
 */
package com.melnotia.mightyapplauncherfree;

class DeveloperLinkListener2 extends SiteLinkListener {
    DeveloperLinkListener2(AboutUs activity) {
        super(activity, DEVELOPER_SITE);
    }
}
