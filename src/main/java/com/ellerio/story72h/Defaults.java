/*
 * Holds one public int constant, ZERO, equal to 0 and inlined wherever it is read.
 */
package com.ellerio.story72h;

public class Defaults {
    public static final int ZERO = 0;
}
