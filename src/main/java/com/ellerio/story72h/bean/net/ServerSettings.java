/*
 * Serializable settings holder with a single integer image_pixel field.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class ServerSettings implements Serializable {

    public int image_pixel;

}
