/*
 * Carries files for the list named by tag, with a cursor and a mode that defaults to MODE_REFRESH
 * rather than MODE_APPEND.
 */
package com.ellerio.story72h.eventbus.common;

import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

public class FileListEvent {
    public static final int MODE_REFRESH = 0;
    public static final int MODE_APPEND = 1;

    public String tag;
    public long cursor;
    public int mode = MODE_REFRESH;

    /**
     * 文件列表（非必需，可能为null）。
     */
    public List<FileAttribute> files;
}
