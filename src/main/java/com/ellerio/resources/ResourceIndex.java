/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.ellerio.resources;

public final class ResourceIndex {

}
