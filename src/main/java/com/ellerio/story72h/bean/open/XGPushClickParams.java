/*
 * Notification-click data whose type, file_id and user_id start at -1, so any field left unset
 * stays -1; ver starts at 0.
 */
package com.ellerio.story72h.bean.open;

import com.ellerio.story72h.bean.base.BaseBean;

/**
 * 信鸽通知栏处理的数据。
 */
public class XGPushClickParams extends BaseBean {

    public int type = -1;
    public long file_id = -1;
    public long user_id = -1;
    public int ver;

}
