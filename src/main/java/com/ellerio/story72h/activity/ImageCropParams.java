/*
 * Serializable crop settings: image URL or path, maxSize defaulting to 512, and a default title.
 */
package com.ellerio.story72h.activity;

import java.io.Serializable;

public class ImageCropParams implements Serializable {
    public String imageUrl;
    public String imagePath;
    public int maxSize = 512;
    public String title = "选择图片展示区域";
}
