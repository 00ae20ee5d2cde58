/*
 * Decrypts a response body with the current session's key through AesCipher.decrypt. Null or empty
 * input comes back unchanged. If an exception escapes, the body is turned into text for a crash
 * report and null is returned.
 */
package com.ellerio.story72h.crypto;

import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CrashReporter;

/**
 * 对收到的响应内容进行解密
 */
public class ResponseDecryptor {

    private static final String tag = ResponseDecryptor.class.getSimpleName();

    /**
     * 异常情况：<br/>
     * 解密抛出异常时，打印并上报异常日志；<br/>
     * 
     * @param dataItem 将要解密的数据
     * @return 解密后的数据，解密失败返回 null；输入为 null 或空时原样返回<br/>
     */
    public static byte[] decrypt(byte[] dataItem) {
        if (dataItem != null && dataItem.length != 0) {
            try {
                byte[] sessionKey = CurrentSession.getInstance().getSessionKey();
                // AesCipher.decrypt catches its own failures and returns null, so a bad key or
                // body gives null here without a crash report.
                dataItem = AesCipher.decrypt(sessionKey, dataItem);
            } catch (Exception e) {
                e.printStackTrace();
                String content = null;
                try {
                    content = new String(dataItem);
                } catch (Exception re) {
                    content = "" + re;
                    re.printStackTrace();
                }
                CrashReporter.reportStackTrace(new Exception(), tag, "Decrypt response content failed; Content:" + content, e);
                dataItem = null;
            }
        }
        return dataItem;
    }

}
