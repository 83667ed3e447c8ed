/*
 * Click listener for the FACEBOOK_SITE text, opening the same address.
 */
package com.melnotia.mightyapplauncherfree;

class FacebookTextListener extends SiteLinkListener {
    FacebookTextListener(AboutUs activity) {
        super(activity, FACEBOOK_SITE);
    }
}
