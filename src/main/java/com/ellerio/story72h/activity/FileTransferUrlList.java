/*
 * Serializable wrapper for a list of FileTransferUrl, for places that need one Serializable
 * object. The setter stores and the getter returns the same list it was given.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileTransferUrl;

import java.io.Serializable;
import java.util.List;

public class FileTransferUrlList implements Serializable {

    private List<FileTransferUrl> fileTransferUrls;

    public List<FileTransferUrl> getFileTransferUrls() {
        return fileTransferUrls;
    }

    public void setFileTransferUrls(List<FileTransferUrl> fileTransferUrls) {
        this.fileTransferUrls = fileTransferUrls;
    }
}
