/*
 * Sets up the screen behind the "edu_register_teacher" route: a layout plus a status bar with dark
 * icons and no full-screen mode, with empty setup and listener hooks.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

@Route(value = "edu_register_teacher")
public class EduRegisterTeacherActivity extends NewBaseActivity {

    @Override
    protected void setImmersionBar(ImmersionBar barInit) {
        // Fitting system windows keeps the layout out from under the status bar, and the dark font
        // keeps its icons readable.
        barInit.fullScreen(false).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_register_teacher;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

}
