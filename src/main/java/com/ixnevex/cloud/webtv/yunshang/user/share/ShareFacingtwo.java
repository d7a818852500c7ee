/*
 * Screen that shows the user's avatar, nickname and invite code, together with an image view that
 * is handed to UserShareUtil with the value 200. The avatar, code and nickname come from app
 * config values read in initview. The share, SMS and copy buttons all pass to that one
 * UserShareUtil instance, and onDestroy lets it release what it holds before the activity goes
 * away.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

@Route("share_Facingtwo")
public class ShareFacingtwo extends BaseActivity {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.describe2)
    TextView describe2;
    @BindView(R.id.qrimg)
    ImageView qrimg;
    @BindView(R.id.share_code)
    TextView share_code;
    private UserShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);
        // Light status bar icons are only available from API 23, so the white bar with dark icons
        // is set up only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come after setContentView so the views exist, and before initview, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        describe2.setText("立刻扫码，我在" + getString(R.string.app_name) + "等你");
        // Config values are cast to String; a stored value of another type would throw a
        // ClassCastException here.
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        Glide.with(this).load(headicon)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.comment_head_default)
                        .circleCrop()
                ).into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        String nickName = (String) AppContext.getApp().getConValue("nickName");
        username.setText(nickName);
        // The QR image view and the value 200 are handed to the share helper; every button below
        // depends on this instance.
        shareUtil = new UserShareUtil(this, 200, qrimg);
    }

    /**
     * The share channels are chosen by the string keys "Circle", "WeiXin" and "QQ", which
     * UserShareUtil reads.
     */
    @OnClick({R.id.back, R.id.share_circle, R.id.share_wechat, R.id.share_qq, R.id.share_message, R.id.share_code_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_circle:
                shareUtil.share("Circle");
                break;
            case R.id.share_wechat:
                shareUtil.share("WeiXin");
                break;
            case R.id.share_qq:
                shareUtil.share("QQ");
                break;
            case R.id.share_message:
                shareUtil.sendSMS();
                break;
            case R.id.share_code_copy:
                shareUtil.clipBoard();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // shareUtil is always assigned in onCreate through initview, so it is not null here; it is
        // released before the base class tears down.
        shareUtil.onDestroy();
        super.onDestroy();
    }

}
