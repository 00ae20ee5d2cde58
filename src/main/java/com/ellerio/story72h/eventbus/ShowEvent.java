package com.ellerio.story72h.eventbus;

/**
 * 界面显示事件类
 */
public class ShowEvent {

}
