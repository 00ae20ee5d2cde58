/*
 * Holds a file id together with its list of transfer url entries, reached through plain getters
 * and setters.
 */
package com.ellerio.story72h.bean.hotfile;

import com.ellerio.story72h.bean.net.FileTransferUrl;

import java.util.List;

/**
 * 头像列表
 */

public class IconLists {

    private Long fileId;
    private List<FileTransferUrl> fileTransferUrls;



    public List<FileTransferUrl> getFileTransferUrls() {
        return fileTransferUrls;
    }

    /**
     * Keeps the given list reference itself, so later changes by the caller show here, and null is
     * accepted.
     */
    public void setFileTransferUrls(List<FileTransferUrl> fileTransferUrls) {
        this.fileTransferUrls = fileTransferUrls;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }
}
