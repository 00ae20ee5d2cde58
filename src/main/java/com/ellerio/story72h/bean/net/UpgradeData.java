/*
 * Abstract serializable base that holds an upgrade version string and url.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

/**
 * 升级消息
 */

public abstract class UpgradeData implements Serializable{

    public String upgrade_version;
    public String upgrade_url;

}
