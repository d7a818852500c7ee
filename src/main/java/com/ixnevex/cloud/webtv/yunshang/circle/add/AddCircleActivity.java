package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 发圈子动态页（路由 circle_add）：占位，字段与点击方法对应 AddCircleActivity_ViewBinding，待本页的任务实现。
 */
public class AddCircleActivity extends BaseActivity implements AddCircleContract.AddCircleView {
    EditText mAddCircleContent;
    RecyclerView mAddCircleImage;
    TextView mAddCircleLocation;
    TagFlowLayout mCircleTags;
    LinearLayout mAddVideoLayout;
    FrameLayout mVideoYu;
    ImageView mVideoCover;
    LinearLayout taglistLayout;
    TextView contentNum;

    public void onViewClicked(View view) {
    }

    @Override
    public void getTagError() {
    }

    @Override
    public void getTagSuccess(List<CircleHomeBean.TagList> bean) {
    }

    @Override
    public void postError(String msg) {
    }

    @Override
    public void postSuccess(int id) {
    }

    @Override
    public void getTokenError() {
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean camera) {
    }

    @Override
    public void setCheckType(int mode, boolean isUp) {
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
    }

    @Override
    public void getCoinFailure(String msg) {
    }
}
