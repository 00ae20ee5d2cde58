/*
 * Contract for a pre-upload request carrying image metadata and a list of tags, typed to
 * PreuploadReqBean and PreuploadRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.req.PreuploadReqBean;
import com.ellerio.story72h.bean.net.resp.PreuploadRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

import java.util.List;

public interface PreuploadEngine extends BaseInteractionEngine<PreuploadReqBean, PreuploadRespBean> {

    /**
     * All image data goes in one call: width, height, original size, both extensions, fileMd5 and
     * a List of Tag. oid and imgOriSize are long, while imgW and imgH are int.
     */
    EngineHandler preupload(long oid, int imgW, int imgH, String imgExt, String imgThumbExt,
                            long imgOriSize, String fileMd5, List<Tag> tagList, ResultCallback<PreuploadRespBean> callback);

}
