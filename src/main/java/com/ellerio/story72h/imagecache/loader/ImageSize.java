/*
 * Image sizes, each returning its own lowercase name from getValue.
 */
package com.ellerio.story72h.imagecache.loader;

public enum  ImageSize {
    origin("origin"),
    middle("middle"),
    small("small");

    private String value;
    private ImageSize(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

}
