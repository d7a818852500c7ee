/*
 * Reads the invite code from AppContext once, at construction, and uses it in every action. It
 * draws a QR bitmap into an optional image view, builds one share text for the system chooser and
 * the SMS draft, and copies the code to the clipboard. Each action returns early once onDestroy
 * has dropped the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

/**
 * 邀请好友的分享工具：邀请码二维码、分享、短信、复制邀请码。
 * 友盟分享不在本模块，分享走系统的分享面板。
 */
public class UserShareUtil {
    private Activity mActivity;
    private String mCode;

    /**
     * @param size 二维码边长（dp）
     * @param qrImage 显示邀请码二维码的图片，不需要时传 null
     */
    public UserShareUtil(Activity activity, int size, ImageView qrImage) {
        mActivity = activity;
        Object code = AppContext.getApp().getConValue("code");
        // A missing code becomes the empty string: no QR is drawn, and the share text ends with
        // the label alone.
        mCode = code == null ? "" : code.toString();
        if (qrImage != null && StringUtils.isNotEmpty(mCode)) {
            // The dp size is turned into pixels, so the square image keeps the same physical size
            // across screen densities.
            int px = StringUtils.dip2px(activity, size);
            Bitmap bitmap = CodeUtils.createImage(mCode, px, px, null);
            // If createImage yields null, the image view keeps whatever it showed before.
            if (bitmap != null) {
                qrImage.setImageBitmap(bitmap);
            }
        }
    }

    private String getShareText() {
        // Both the chooser path and the SMS path use this text, so both send the same wording with
        // the code.
        return "我在" + mActivity.getString(R.string.app_name) + "等你，注册时填写我的邀请码：" + mCode;
    }

    /**
     * @param platform "Circle" 朋友圈，"WeiXin" 微信，"QQ"，"QZ" QQ空间
     */
    public void share(String platform) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        try {
            // The chooser lists any app that accepts plain text. The catch covers a device with
            // none, showing a toast instead of crashing.
            mActivity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            Toasty.normal(mActivity, "没有可用的分享应用").show();
        }
    }

    public void sendSMS() {
        if (mActivity == null) {
            return;
        }
        // smsto: with no number opens a new SMS draft with the text filled in through sms_body and
        // the recipient left empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getShareText());
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasty.normal(mActivity, "没有可用的短信应用").show();
        }
    }

    /**
     * 复制邀请码
     */
    public void clipBoard() {
        if (mActivity == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied and no toast appears.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("code", mCode));
            Toasty.normal(mActivity, "邀请码已复制").show();
        }
    }

    public void onDestroy() {
        // Call this from the host's onDestroy so later taps do not use a destroyed activity; after
        // that each method does nothing.
        mActivity = null;
    }
}
