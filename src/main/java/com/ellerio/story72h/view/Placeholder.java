/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ellerio.story72h.view;

class Placeholder {
}
