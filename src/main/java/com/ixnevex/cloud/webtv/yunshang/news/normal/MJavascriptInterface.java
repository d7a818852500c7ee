/*
 * Lets page script open the image browser at a tapped image, using the image list supplied when
 * the bridge was built.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 正文 WebView 的 js 接口：点击正文图片时（js 调用 openImage(src)）打开图片浏览，从该图开始。
 */
public class MJavascriptInterface {
    private final Context context;
    private final String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        // A null list becomes empty so openImage can always build its list.
        this.imageUrls = imageUrls == null ? new String[0] : imageUrls;
    }

    @JavascriptInterface
    public void openImage(final String img) {
        final ArrayList<String> urls = new ArrayList<>(Arrays.asList(imageUrls));
        // If the tapped image is not in the list, it is put first and shown. With a, b, c, tapping
        // b opens at 1, while tapping d opens [d, a, b, c] at 0.
        int index = urls.indexOf(img);
        if (index < 0) {
            urls.add(0, img);
            index = 0;
        }
        final int position = index;
        // js 接口在 WebView 的后台线程调用，回到主线程打开
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MNImageBrowser.showImageBrowser(context, null, position, urls);
            }
        });
    }
}
