/*
 * Serializable bean describing one transferable file: name, md5, size, modification time, type,
 * id, local path, a list of download URLs, status, downloaded flag, and original and thumbnail
 * URLs. Every field is a reference type and starts null. Only getStatus substitutes a default, 0,
 * for a missing value.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileTransferUrl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件传输信息类
 */
public class FileTransferInfo implements Serializable {
    //文件名
    private String name;
    private String md5;
    //文件大小
    private Long fileSize;
    //文件修改时间
    private Long modifyTime;
    private Integer fileType;
    private Long fileId;
    //本地存储文件路径
    private String localPath;
    //文件下载地址
    private ArrayList<FileTransferUrl> fileUrls;
    //文件下载状态
    private Integer status;
    private Boolean downloaded;
    //原始图片url
    private String url;
    //缩略图url
    private String thumbnail;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Returns the boxed size, which stays null until a setter runs.
     */
    public Long getFileSize() {
        return fileSize;
    }
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }
    public String getLocalPath() {
        return localPath;
    }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state.
     */
    public ArrayList<FileTransferUrl> getFileUrls() {
        return fileUrls;
    }
    public void setFileUrls(ArrayList<FileTransferUrl> fileUrls) {
        this.fileUrls = fileUrls;
    }
    /**
     * Unboxes with a fallback: a null status reads as 0 instead of throwing during auto-unboxing.
     */
    public int getStatus() {
        return status != null ? status : 0;
    }
    /**
     * Takes a primitive, so once a status is set it can never go back to null.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    public Long getModifyTime() {
        return modifyTime;
    }
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
    public Integer getFileType() {
        return fileType;
    }
    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }
    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean without a check would
     * throw.
     */
    public Boolean getDownloaded() {
        return downloaded;
    }
    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }
    public String getMd5() {
        return md5;
    }
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    public Long getFileId() {
        return fileId;
    }
    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
