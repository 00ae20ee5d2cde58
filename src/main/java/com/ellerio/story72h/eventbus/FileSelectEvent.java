package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.database.entity.Annotation;

/**
 * 文件夹选择事件类
 */
public class FileSelectEvent {
    //文件夹信息
    public Annotation folder;
    //开始时间
    public long start;
    //结束时间
    public long end;
}
