/*
 * Fields of the WeChat user-info reply: errcode and errmsg report a failed call, and the rest
 * carry the profile, from nickname and head image URL to region, language, sex, openid, unionid
 * and the privilege list.
 */
package com.ellerio.story72h.bean.wx;

import com.ellerio.story72h.bean.base.BaseBean;

import java.util.List;

/**
 * 调用微信获取用户接口后获得数据。
 */
public class WxUserInfoBean extends BaseBean {

    public int errcode;
    public String errmsg;

    public String city;
    public String country;
    public String headimgurl;
    public String language;
    public String nickname;
    public String openid;
    /**
     * A list of strings that stays null when it is never assigned; toString then prints "null".
     */
    public List<String> privilege;
    public String province;
    public int sex;
    public String unionid;

    @Override
    public String toString() {
        // Prints every field in declaration order, then a space and BaseBean's toString; privilege
        // is printed through List.toString.
        return "WxUserInfoBean{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", language='" + language + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openid='" + openid + '\'' +
                ", privilege=" + privilege +
                ", province='" + province + '\'' +
                ", sex=" + sex +
                ", unionid='" + unionid + '\'' +
                '}' + ' ' + super.toString();
    }
}
