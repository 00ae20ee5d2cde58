/*
 * Fields of the WeChat authorization reply, with snake_case names as in that reply; errcode and
 * errmsg report a failed call, and the rest carry the tokens, their lifetime, openid and scope.
 */
package com.ellerio.story72h.bean.wx;

import com.ellerio.story72h.bean.base.BaseBean;

/**
 * 调用微信授权接口后获得的数据。
 */
public class WxAccessTokenBean extends BaseBean {

    public int errcode;
    public String errmsg;
    public String access_token;
    public long expires_in;
    public String openid;
    public String refresh_token;
    public String scope;

    @Override
    public String toString() {
        // Prints every field, then a space and BaseBean's own toString, so the output also carries
        // whatever the base class prints.
        return "WxAccessTokenBean{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", openid='" + openid + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", scope='" + scope + '\'' +
                '}' + ' ' + super.toString();
    }
}
