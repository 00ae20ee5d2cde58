/*
 * Response for setting the last message time; RespData declares no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

public class SetLastMessageTimeRespBean extends BaseRespBean <SetLastMessageTimeRespBean.RespData>{
    public static class RespData {

    }
}
