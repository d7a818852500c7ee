/*
 * Small text helpers for validation, number and phone formatting, URL encoding, and pulling image
 * URLs out of HTML. The blank checks trim first, so whitespace-only input counts as empty.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 大于一万的数字显示为“x.x万”
     */
    public static String transformNum(String num) {
        try {
            // For example, "12345" gives "1.2万" because 12345 / 10000 = 1.2345 is shown with one
            // decimal; "9999" stays as it is, and text that is not a number comes back unchanged.
            long value = Long.parseLong(num.trim());
            if (value >= 10000) {
                return String.format(java.util.Locale.CHINA, "%.1f万", value / 10000.0);
            }
            return String.valueOf(value);
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5 instead of being cut to 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 图片地址是否可用（http(s) 地址）
     */
    public static boolean isPictureSuccess(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 是否为真实姓名：2 到 15 个汉字，可带间隔号“·”
     */
    public static boolean isOffcialName(String name) {
        // The regex allows groups of Chinese characters joined by single separator dots. The 2 to
        // 15 length limit counts the dots too, so 14 characters plus one dot still passes at 15.
        return name != null && name.trim().matches("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$")
                && name.trim().length() >= 2 && name.trim().length() <= 15;
    }

    /**
     * 是否含有表情符号（代理对或常见符号区）
     */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Any surrogate char counts, which covers every character outside the Basic
            // Multilingual Plane, as do the listed ranges and single values.
            if (Character.isSurrogate(c)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF)
                    || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isMobileNO(String mobile) {
        // The number must be 11 digits, start with 1 and have a second digit from 3 to 9;
        // surrounding spaces are trimmed before matching.
        return mobile != null && mobile.trim().matches("^1[3-9]\\d{9}$");
    }

    /**
     * 表单值按 UTF-8 做 URL 编码（& = 等不再拆开参数）；null 原样返回
     */
    public static String urlEncode(String value) {
        try {
            // URLEncoder turns spaces into + rather than %20, following the form-encoding rule.
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 手机号中间四位打码：138****1234
     */
    public static String encodePhoneNum(String phone) {
        // Strings shorter than 11 chars are returned unmasked. Longer ones keep everything from
        // index 7 on, so 13812345678 becomes 138****5678.
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 取出 html 中所有图片地址（img 的 src），按出现顺序
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (isNotEmpty(html)) {
            // Finds each img tag, then the first src attribute inside it. Quoted or bare values
            // stop at a quote, whitespace or >, and tags without src are skipped.
            Matcher img = Pattern.compile("<img[^>]*?>", Pattern.CASE_INSENSITIVE).matcher(html);
            Pattern src = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
            while (img.find()) {
                Matcher m = src.matcher(img.group());
                if (m.find()) {
                    urls.add(m.group(1));
                }
            }
        }
        return urls.toArray(new String[0]);
    }
}
