/*
 * Empty final class with no members or behaviour.
 */
package com.melnotia.mightyapplauncherfree;

public final class PlaceholderHolder {
}
