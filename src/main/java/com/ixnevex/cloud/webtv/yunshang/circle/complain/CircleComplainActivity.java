package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 圈子举报页（路由 circle_complain）：占位，待本页的任务实现。
 */
public class CircleComplainActivity extends BaseActivity implements CircleComplainContract.ComplainView {

    @Override
    public void complainError(String msg) {
    }

    @Override
    public void complainSuccess(String msg) {
    }
}
