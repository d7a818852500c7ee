/*
 * Builds styled text in one growing buffer. Each append records where its text starts, and
 * setSpans styles the range from that start to the current end. create returns the builder itself,
 * so later appends change text that has already been handed out.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 拼接带样式的文字：append 一段，再用 setSpans 给刚加的这段设置样式。
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mLastStart;

    /**
     * @param context 调用处的页面（样式由传入的 span 自带）
     */
    public SpanUtils(Context context) {
    }

    public SpanUtils append(CharSequence text) {
        mLastStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * 给最后一次 append 的文字设置样式
     */
    public SpanUtils setSpans(Object... spans) {
        int end = mBuilder.length();
        for (Object span : spans) {
            mBuilder.setSpan(span, mLastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence create() {
        return mBuilder;
    }
}
