/*
 * Click listener for the GMAS_SITE text, opening the same address.
 */
package com.melnotia.mightyapplauncherfree;

class GmasTextListener extends SiteLinkListener {
    GmasTextListener(AboutUs activity) {
        super(activity, GMAS_SITE);
    }
}
