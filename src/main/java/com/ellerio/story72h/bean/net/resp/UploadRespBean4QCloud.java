package com.ellerio.story72h.bean.net.resp;

/**
 * The image cloud's plain-JSON reply to a photo upload: code 0 and data.fileid on success.
 */
public class UploadRespBean4QCloud {
    public int code;
    public Data data;

    public static class Data {
        public String fileid;
    }
}
