/*
 * Declares an empty package-private class with no fields or methods.
 */
package kz.zalratia.activities;

class Placeholder {
}
