/*
 * Shows a volunteer's name, avatar and a QR code drawn from the detail fetched for the volId
 * passed in the launching intent. onCreate binds views, styles the status bar, creates the
 * presenter, puts the loading mask into its loading state and requests the detail. The presenter
 * later calls setDetail or setError, and each one switches the mask out of loading. Tapping reload
 * on the error mask sends the same request again, and onDestroy cancels any request still in
 * flight.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.code;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 志愿者二维码
 */
@Route("practice_qr_code")
public class PracticeQRCodeActivity extends BaseActivity implements PracticeQRCodeContract.PracticeQRCodeView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private PracticeQRCodePresenter mPresenter;
    private String volId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_qr_code);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //适配android M，白色状态栏与深色字体
            Window window = getWindow();
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏设为白色
            window.setStatusBarColor(Color.WHITE);
            //设置状态栏字体颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Null if the intent lacks the extra; it is passed unchanged to every detail request,
        // including reloads.
        volId = getIntent().getStringExtra("volId");
        mPresenter = new PracticeQRCodePresenter(this);
        initView();
        setListener();
        // Sent only after the mask shows loading, so the result always replaces that state.
        mPresenter.getDetail(volId);
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);

    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // This text shows progress until setDetail or setError restores the retry label.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(volId);
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setDetail(PracticeVolunteerDetailBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        name.setText(bean.getName());
        // 200 dp converted to pixels for the current screen density, used as both width and height
        // of the generated QR bitmap.
        int size = StringUtils.dip2px(this, 200);
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions()
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default)).into(headIcon);
        // With no QR text the image view keeps whatever it showed before. The text is trimmed, so
        // surrounding spaces are not encoded.
        if (StringUtils.isNotEmpty(bean.getQrcode())) {
            qrImg.setImageBitmap(CodeUtils.createImage(bean.getQrcode().trim(), size, size, null));
        }
    }

    @Override
    public void setError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Chooses the error art. No network wins over any message. Next, a message containing 暂无,
        // which the model sends for code 202, shows the empty-content image. Anything else shows
        // the generic error image.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (message.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail answer arriving after back would load into this destroyed activity.
        OkHttpUtils.getInstance().cancelTag(mPresenter);
    }
}
