package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleUCenter;

import java.util.List;

/**
 * 圈子个人主页（路由 circle_user）：占位，待本页的任务实现。
 */
public class CircleUserActivity extends BaseActivity implements CircleUserContract.CircleUserView {

    @Override
    public void getError(int code, String msg) {
    }

    @Override
    public void getSuccess(JsonCircleUCenter.DataBean bean) {
    }

    @Override
    public void setMoreInfo(List<CircleHomeBean> list) {
    }

    @Override
    public void followError(String msg) {
    }

    @Override
    public void followSuccess(String msg) {
    }

    @Override
    public void unFollowError(String msg) {
    }

    @Override
    public void unFollowSuccess(String msg) {
    }

    @Override
    public void blockError(String msg) {
    }

    @Override
    public void blockSuccess(String msg) {
    }

    @Override
    public void unBlockError(String msg) {
    }

    @Override
    public void unBlockSuceess(String msg) {
    }

    @Override
    public void checkResult(int ok, String msg) {
    }
}
