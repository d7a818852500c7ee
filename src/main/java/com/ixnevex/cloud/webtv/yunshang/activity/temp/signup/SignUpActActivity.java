package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewBean;
import com.ixnevex.cloud.webtv.yunshang.entity.QiniuTokenBean;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 活动报名页（路由 sign_up_act）：占位，字段与点击方法对应 SignUpActActivity_ViewBinding，待本页的任务实现。
 */
public class SignUpActActivity extends BaseActivity implements SignUpActContract.SignUpActView {
    LinearLayout mRoomView;
    NestedScrollView nestedscrollview;
    LoadingLayout mLoadingLayout;
    TextView video_work_name;
    EditText sign_act_phone_edit;
    ImageView mSignVideo;
    ImageView mImageDel;

    public void onViewClicked(View view) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onSuccess(List<ActivityViewBean> data) {
    }

    @Override
    public void getTokenSuccess(QiniuTokenBean data) {
    }

    @Override
    public int getApplyViewId() {
        return 0;
    }

    @Override
    public void getTokenError() {
    }

    @Override
    public void uplaodError(int code, String message) {
    }

    @Override
    public void signSuccess() {
    }

    @Override
    public void checkError(String message) {
    }

    @Override
    public void checkSuccess() {
    }
}
