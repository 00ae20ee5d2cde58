/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package com.ellerio.story72h.util;

public class EmptyHolder {
}
