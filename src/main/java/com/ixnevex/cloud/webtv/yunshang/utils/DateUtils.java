/*
 * Turns the server's date strings and minute counts into display text. Every string method parses
 * through parse, which tries the full server format, then the format without seconds, then date
 * only. reformat and mTranslateDate fall back to the original text when nothing parses, so bad
 * input is shown as it is rather than dropped.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    // 接口给的时间格式
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 服务时长：接口给的是分钟，显示为小时（整点不带小数）
     */
    public static String PracticeServiceTimeFormat(int minutes) {
        // For example, 120 gives "2", 90 gives "1.5", and 100 gives "1.7" after rounding 1.666 to
        // one decimal.
        if (minutes % 60 == 0) {
            return String.valueOf(minutes / 60);
        }
        return String.format(Locale.CHINA, "%.1f", minutes / 60.0);
    }

    /**
     * 招募截止等日期：yyyy-MM-dd
     */
    public static String practiceSignFormat(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * 服务时间：yyyy-MM-dd HH:mm（空串返回空串）
     */
    public static String practiceServiceFormat(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 兑换时间：yyyy-MM-dd HH:mm
     */
    public static String practiceShoppingFormat(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前时间，格式与接口一致（mTranslateDate 可读）
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 评论时间：刚刚 / x分钟前 / x小时前 / x天前，更早显示日期
     */
    public static String mTranslateDate(String createDate) {
        Date date = parse(createDate);
        if (date == null) {
            return createDate == null ? "" : createDate;
        }
        // This is whole seconds since the given time; a time in the future gives a negative value
        // and so reads as just now.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / 3600 + "小时前";
        } else if (diff < 7 * 24 * 60 * 60) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static String reformat(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按接口格式解析，也接受只有日期或精确到分的写法；失败返回 null
     */
    private static Date parse(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        String[] patterns = {SERVER_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // parse reads from the start of the text and ignores any trailing text, so the
                // most detailed pattern goes first. If date only were tried first, it would accept
                // a full timestamp and drop its time.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return null;
    }
}
