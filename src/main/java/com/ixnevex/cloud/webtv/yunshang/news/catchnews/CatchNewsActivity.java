package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;

import java.util.List;

/**
 * 推荐新闻详情页（路由 news_catch）：占位，待本页的任务实现。
 */
public class CatchNewsActivity extends BaseActivity implements CatchNewsContract.CatchNewsView {

    @Override
    public void setError(int code, String msg) {
    }

    @Override
    public void setDetail(JsonCatchSmall.DataBean bean) {
    }

    @Override
    public void setCommentError(String msg) {
    }

    @Override
    public void setCommentMessage(String msg) {
    }

    @Override
    public void setComment(List<JsonCatchComment.DataBean> list, boolean isMore) {
    }

    @Override
    public void setCommentEmpty(String msg) {
    }

    @Override
    public void setLog(String msg) {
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
