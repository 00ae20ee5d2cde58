package com.ellerio.story72h.activity;

/**
* 打开TagDetailActivity2的参数
*/
public class TagDetailParams {
    //话题Id
    public long tagId;

    //话题名字
    public String tagName;
}
