/*
 * Creates random session key bytes and stores them in the given SharedPreferences as Base64 text
 * under "session_key", and reads them back the same way.
 */
package com.ellerio.story72h.util;

import android.content.SharedPreferences;

import com.ellerio.story72h.crypto.Base64Codec;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.crypto.HexCodec;

import java.util.UUID;

public class SessionKeyStore {


    /**
     * 创建session KEY
     */
    public static byte[] generateSessionKey(){
        // The loop runs exactly once, so the key is the MD5 digest of a single random UUID string.
        StringBuilder str;
        str = new StringBuilder();
        for (int i = 0; i < 1; i++) {
            str.append(DigestUtils.digest(UUID.randomUUID().toString(),
                    DigestAlgorithm.MD5));
        }
        String key = str.toString();
        // The 32 hex characters of the digest become its 16 bytes, the whole AES-128 key.
        return HexCodec.fromHex(key);
    }

    public static byte[] loadSessionKey(SharedPreferences prefs) {
        return Base64Codec.decode(prefs.getString("session_key", ""));
    }

    public static void saveSessionKey(SharedPreferences prefs,byte[] sessionKey) {
        // commit writes synchronously and returns whether it succeeded, and that result is not
        // used here.
        prefs.edit().putString("session_key", Base64Codec.encode(sessionKey)).commit();
    }


}
