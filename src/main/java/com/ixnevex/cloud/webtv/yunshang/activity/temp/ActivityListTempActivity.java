package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

import java.util.List;

/**
 * 活动列表页（路由 activity_list_temp）：占位，待本页的任务实现。
 */
public class ActivityListTempActivity extends BaseActivity implements ActivityTempContract.ActivityTempView {

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(List data) {
    }
}
