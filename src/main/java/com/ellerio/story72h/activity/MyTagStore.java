package com.ellerio.story72h.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 用户自定义的标签的信息的存贮类
public class MyTagStore implements Serializable {
    // 该变量用于保存用户自定义的标签的信息
    @SerializedName("my_tag_set")
    public Set<TagItem> mySet = new HashSet<TagItem>();

    // 该变量用于保存热点的标签的信息
    @SerializedName("hot_tag_list")
    public List<String> hotList = new ArrayList<String>();
}
