/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ellerio.story72h.util;

class UnusedPlaceholder {
}
