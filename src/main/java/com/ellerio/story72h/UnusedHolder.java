/*
 * Declares an empty package-private class with no members.
 */
package com.ellerio.story72h;

class UnusedHolder {

}
