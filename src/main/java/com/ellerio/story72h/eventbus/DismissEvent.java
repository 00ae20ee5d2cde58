package com.ellerio.story72h.eventbus;

/**
 * 关闭事件类
 */
public class DismissEvent {

}
