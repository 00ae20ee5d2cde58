package com.ellerio.story72h.bean;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One recommended user: the user's attributes, and the transfer urls of a few of the user's files,
 * one map (file id to urls) per file.
 */
public class RecommendedAttentionBean implements Serializable {
    private UserAttribute userAttribute;
    private long userId = -1;
    private String icon;
    private String nickname;
    private String description;
    private int relation;
    private boolean execution;
    private List<Map<Long, List<FileTransferUrl>>> file_transfer_url;

    /** The beans of the users in a reply's user_file_list, in order. */
    public static List<RecommendedAttentionBean> fromUserFiles(List<UserFile> userFiles) {
        List<RecommendedAttentionBean> beans = new ArrayList<>();
        if (userFiles == null) return beans;
        for (UserFile userFile : userFiles) {
            UserAttribute user = userFile.user_attribute;
            if (user == null) continue;
            RecommendedAttentionBean bean = new RecommendedAttentionBean();
            bean.userAttribute = user;
            bean.userId = user.user_id == null ? -1 : user.user_id;
            bean.icon = user.icon;
            bean.nickname = user.nickname;
            bean.description = user.description;
            bean.relation = user.relation;
            bean.file_transfer_url = new ArrayList<>();
            if (userFile.file_attributes != null) {
                for (FileAttribute file : userFile.file_attributes) {
                    Map<Long, List<FileTransferUrl>> urls = new HashMap<>();
                    urls.put(file.file_id, file.file_transfer_url);
                    bean.file_transfer_url.add(urls);
                }
            }
            beans.add(bean);
        }
        return beans;
    }

    public UserAttribute getUserAttribute() {
        return userAttribute;
    }

    public void setUserAttribute(UserAttribute userAttribute) {
        this.userAttribute = userAttribute;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public boolean isExecution() {
        return execution;
    }

    public void setExecution(boolean execution) {
        this.execution = execution;
    }

    public List<Map<Long, List<FileTransferUrl>>> getFile_transfer_url() {
        return file_transfer_url;
    }

    public void setFile_transfer_url(List<Map<Long, List<FileTransferUrl>>> file_transfer_url) {
        this.file_transfer_url = file_transfer_url;
    }
}
