/*
 * Click listener for the DEVELOPER_SITE text, opening the same address.
 */
package com.melnotia.mightyapplauncherfree;

class DeveloperTextListener extends SiteLinkListener {
    DeveloperTextListener(AboutUs activity) {
        super(activity, DEVELOPER_SITE);
    }
}
