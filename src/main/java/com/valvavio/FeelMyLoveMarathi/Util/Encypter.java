package com.valvavio.FeelMyLoveMarathi.Util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The messages' status column is stored as Base64 text of AES (ECB, PKCS5 padding) under the
 * UTF-8 bytes of the key.
 */
public class Encypter {

    public static String decrpt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Text is not encrypted under this key", e);
        }
    }
}
