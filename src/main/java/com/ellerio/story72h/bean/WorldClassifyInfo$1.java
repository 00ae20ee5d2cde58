/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ellerio.story72h.bean;

class WorldClassifyInfo$1 {
}
