// Stand-in for SimpleBannerView (com.qinanyu.bannerview, no artifact): only a view that layouts can hold;
// the app binds it and calls nothing on it.
package com.qinanyu.bannerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SimpleBannerView<T> extends LinearLayout {

    public SimpleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
