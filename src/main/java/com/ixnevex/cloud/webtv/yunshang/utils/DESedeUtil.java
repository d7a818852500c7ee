/*
 * Encrypts request bodies and decrypts replies with triple DES, and builds the timestamped URL and
 * per-request key that go with them. Callers get the URL and key from encodeMapUrl or encodeUrl
 * first, then pass the key to encryptMode for the body and to decryptMode for the reply. Failures
 * in either direction are logged and returned as null rather than thrown.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口传输加密（3DES）。
 * <p>
 * 方案（服务端须按同样方式推导密钥）：
 * - 密钥：密钥字符串的 UTF-8 字节取前 24 字节，不足 24 字节时末尾补 0。
 *   按请求生成的密钥 = 前缀 + 时间戳(yyyyMMddHHmmssSSS，17 位) + 后缀，同一时间戳以 ?timestamp= 放在 url 上；
 *   前后缀由各调用处写定（如 "Z5"/"I2863"），encodeMapUrl 用本类的 "MP"/"S0064"；
 *   encodeUrl 的接口用固定密钥 MyConfig.codeKey（url 上同样带 timestamp，但不参与密钥）。
 * - 算法：DESede/ECB/PKCS5Padding，明文为 UTF-8。
 * - 请求体：密文的 Base64 文本（标准字母表，不换行）；应答体同样是密文的 Base64 文本，用同一密钥解密。
 */
public class DESedeUtil {
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // encodeMapUrl 的密钥前后缀
    private static final String MAP_KEY_PREFIX = "MP";
    /**
     * With the two-character prefix, the 17-digit timestamp and this five-character suffix, the
     * key is exactly 2 + 17 + 5 = 24 bytes, so buildKey uses it whole, with no padding or cutting.
     */
    private static final String MAP_KEY_SUFFIX = "S0064";

    /**
     * 加密明文，返回密文的 Base64 文本；出错返回 null
     */
    public static String encryptMode(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, buildKey(key));
            // A null plain text is encrypted as empty rather than failing.
            byte[] out = cipher.doFinal((plain == null ? "" : plain).getBytes(UTF_8));
            // NO_WRAP keeps the Base64 on one line, because the body must carry no line breaks.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密应答（密文的 Base64 文本的字节），返回明文；出错返回 null
     */
    public static String decryptMode(String key, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // The reply is Base64 text, so surrounding whitespace, such as a trailing newline, is
            // trimmed before decoding.
            byte[] cipherBytes = Base64.decode(new String(data, UTF_8).trim(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, buildKey(key));
            return new String(cipher.doFinal(cipherBytes), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给接口地址加上时间戳，并按时间戳生成本次请求的密钥。
     * 返回 "url"（带 ?timestamp= 的地址）与 "codeKey"（密钥）。
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> encodeMapUrl(String url) {
        // One timestamp feeds both the URL and the key, so the two always match for this request.
        String timestamp = timestamp();
        Map<String, Object> map = new HashMap<>();
        map.put("url", appendTimestamp(url, timestamp));
        map.put("codeKey", MAP_KEY_PREFIX + timestamp + MAP_KEY_SUFFIX);
        // The unchecked cast lets callers receive a Map<String, String> directly. Both values are
        // Strings, so a caller that asks for any V other than String or Object fails at its own
        // get.
        return (Map<String, V>) map;
    }

    /**
     * 给使用固定密钥 MyConfig.codeKey 的接口地址加上时间戳
     */
    public static String encodeUrl(String url) {
        return appendTimestamp(url, timestamp());
    }

    private static String timestamp() {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe; the
        // time is taken in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    private static String appendTimestamp(String url, String timestamp) {
        // A URL that already has a query gets &timestamp= appended, and any other URL gets
        // ?timestamp=, so existing parameters are kept.
        return url + (url.contains("?") ? "&" : "?") + "timestamp=" + timestamp;
    }

    /**
     * 密钥字符串的 UTF-8 字节取前 24 字节，不足补 0
     */
    private static SecretKeySpec buildKey(String key) {
        // At most 24 bytes are copied: a 30-byte key keeps its first 24 bytes, and a 20-byte key
        // leaves its last 4 bytes as zero.
        byte[] keyBytes = new byte[24];
        byte[] src = (key == null ? "" : key).getBytes(UTF_8);
        System.arraycopy(src, 0, keyBytes, 0, Math.min(src.length, keyBytes.length));
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
}
