/*
 * Declares an empty package-private final class with no members.
 */
package com.getui.gysdk;

final class ReservedHolder {
}
