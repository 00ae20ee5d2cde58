package com.ellerio.story72h.bean.open;

import java.io.Serializable;

/**
 * 由推送消息或其它跳转打开新页面的参数。
 */
public interface IOpenType extends Serializable {

}
