package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;

import java.util.List;

/**
 * 圈子动态详情页（路由 circle_detail）：占位，待本页的任务实现。
 */
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.CircleDetailView {

    @Override
    public void setError(int code, String msg) {
    }

    @Override
    public void setDetail(CircleHomeBean bean) {
    }

    @Override
    public void setComment(List<JsonCirclePost.DataBean> list) {
    }

    @Override
    public void followError(String msg) {
    }

    @Override
    public void followSuccess(String msg) {
    }

    @Override
    public void doLoveError(String msg) {
    }

    @Override
    public void doLoveSuccess() {
    }

    @Override
    public void undoLoveError(String msg) {
    }

    @Override
    public void undoLoveSuccess() {
    }

    @Override
    public void commentError(String msg) {
    }

    @Override
    public void commentSuccess(String msg, int kind) {
    }

    @Override
    public void deleteError(String msg) {
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void deleteTopicError(String msg) {
    }

    @Override
    public void deleteTopicSuccess() {
    }

    @Override
    public void checkResult(int ok, String msg) {
    }
}
