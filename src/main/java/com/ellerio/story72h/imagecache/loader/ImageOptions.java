/*
 * Mutable load settings (enabled, cache flag, width, height); copyFrom overwrites all four fields
 * from another instance.
 */
package com.ellerio.story72h.imagecache.loader;

public class ImageOptions {

    public boolean enabled;
    public boolean cacheEnabled = true; //是否启动缓存
    public int     width;
    public int     height;

    public void copyFrom(ImageOptions options){
        this.enabled = options.enabled;
        this.cacheEnabled = options.cacheEnabled;
        this.width = options.width;
        this.height = options.height;
    }

}
