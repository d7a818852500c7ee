package com.ixnevex.cloud.webtv.yunshang.news.video;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

/**
 * 视频新闻详情页（路由 news_video）：占位，待本页的任务实现。
 */
public class VideoNewsActivity extends BaseActivity implements VideoNewsContract.VideoNewsView {

    @Override
    public void setError(int code, String msg) {
    }

    @Override
    public void setDetail(NewsBean bean) {
    }

    @Override
    public void collectError(String msg) {
    }

    @Override
    public void cancelCollect() {
    }

    @Override
    public void collectSuccess(String msg) {
    }

    @Override
    public void cancelCollectError(String msg) {
    }

    @Override
    public void cancelCollectSuccess() {
    }

    @Override
    public void sendError(String msg) {
    }

    @Override
    public void sendSuccess(String msg) {
    }

    @Override
    public void getCoinFailure(String msg) {
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
    }
}
