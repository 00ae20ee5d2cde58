package com.ellerio.story72h.util;

import android.content.SharedPreferences;

import com.ellerio.story72h.crypto.Base64Codec;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

import java.util.UUID;

public class SessionKeyStore {


    /**
     * 创建session KEY
     */
    public static byte[] generateSessionKey(){
        StringBuilder str;
        str = new StringBuilder();
        // This loop runs exactly once.
        for (int i = 0; i < 1; i++) {
            str.append(DigestUtils.digest(UUID.randomUUID().toString(),
                    DigestAlgorithm.MD5));
        }
        String key = str.toString();
        // The middle 16 characters are kept. For a 32-character digest string, offset = (32 - 16)
        // / 2 = 8, which keeps characters 8 to 23. A digest shorter than 16 characters would make
        // the offset negative and throw.
        int offset = (key.length() - 16) / 2;
        return key.substring(offset, offset + 16).getBytes();
    }

    public static byte[] loadSessionKey(SharedPreferences prefs) {
        return Base64Codec.decode(prefs.getString("session_key", ""));
    }

    public static void saveSessionKey(SharedPreferences prefs,byte[] sessionKey) {
        // commit() writes synchronously, and its success result is ignored here.
        prefs.edit().putString("session_key", Base64Codec.encode(sessionKey)).commit();
    }


}
