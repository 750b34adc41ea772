/*
 * Computes a keyed MD5 hash. hmac_Md5 stores the 16-byte result in the instance, getDigest returns
 * it, and stringify turns bytes into hex text. Call hmac_Md5 before getDigest; until then the
 * digest is null, which stringify renders as an empty string.
 */
package com.welmebex.up.lib.utils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * HMAC-MD5 (RFC 2104) over the GBK bytes of the text, the charset the gateway's forms use.
 */
public class Md5 {

    private static final String CHARSET = "GBK";
    /**
     * 64 bytes is MD5's block size, the length keys are padded to.
     */
    private static final int BLOCK = 64;

    private byte[] digest;

    /**
     * The digest comes from hmac_Md5; inStr is not used.
     */
    public Md5(String inStr) {
    }

    public void hmac_Md5(String data, String key) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapping the missing-algorithm case lets callers handle a single IOException.
            throw new IOException(e);
        }
        byte[] k = key.getBytes(CHARSET);
        // A key over 64 bytes is replaced by its 16-byte MD5, then zero-padded like any short key.
        if (k.length > BLOCK) {
            k = md.digest(k);
        }
        byte[] ipad = new byte[BLOCK];
        byte[] opad = new byte[BLOCK];
        for (int i = 0; i < BLOCK; i++) {
            byte b = i < k.length ? k[i] : 0;
            ipad[i] = (byte) (b ^ 0x36);
            opad[i] = (byte) (b ^ 0x5c);
        }
        md.update(ipad);
        // digest(byte[]) finishes the inner hash and resets md, so the outer hash below starts
        // fresh with opad.
        byte[] inner = md.digest(data.getBytes(CHARSET));
        md.update(opad);
        digest = md.digest(inner);
    }

    public byte[] getDigest() {
        return digest;
    }

    /**
     * Lower-case hex; null gives "".
     */
    public static String stringify(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking gives 0..255 and %02x pads to two digits, so byte 0x0a becomes "0a" and
                // a 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
