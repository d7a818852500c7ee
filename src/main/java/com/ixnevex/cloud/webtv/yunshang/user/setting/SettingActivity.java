package com.ixnevex.cloud.webtv.yunshang.user.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.library.PopupView;

/**
 * 设置页（路由 setting）：占位，字段与点击方法对应 SettingActivity_ViewBinding，待本页的任务实现。
 */
public class SettingActivity extends BaseActivity {
    TextView cacheSize;
    TextView mVersionName;
    RelativeLayout clear;
    Button unlogin;
    RelativeLayout shieldList;
    RelativeLayout check_version;
    RelativeLayout user_my_home;
    RelativeLayout user_my_privacy;
    SeekBar brightness;
    Switch wifiload;
    TextView checkoutNew;
    PopupView popup;
    ImageView backBtn;
    TextView userSettingText;

    public void onClick(View view) {
    }
}
