/*
 * Declares an empty holder type with no members or behaviour.
 */
package kz.zalratia.activities;

class PlaceholderHolder {
}
