// Stand-in for PopupView (com.library, library not identified): only a view that layouts can hold;
// the app binds it and calls nothing on it.
package com.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PopupView extends FrameLayout {

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
