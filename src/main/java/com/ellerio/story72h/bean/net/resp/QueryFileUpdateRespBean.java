/*
 * Response for a file update query; RespData holds an int update value, a long last_update and one
 * FileAttribute, and is the type argument of BaseRespBean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

public class QueryFileUpdateRespBean extends BaseRespBean<QueryFileUpdateRespBean.RespData> {
    public static class RespData {
        public int update;
        public long last_update;
        public FileAttribute file_attribute;

        /**
         * Prints all three fields; file_attribute goes through its own toString, and string
         * concatenation prints null when it is absent.
         */
        @Override
        public String toString() {
            return "RespData{" +
                    "update=" + update +
                    ", last_update=" + last_update +
                    ", file_attribute=" + file_attribute +
                    '}';
        }
    }
}
