/*
 * Declares the view, model and presenter roles for the video news detail. Requests flow from view
 * to presenter to model. Each outcome comes back as a presenter call that is passed to the view
 * method of the same name.
 */
package com.ixnevex.cloud.webtv.yunshang.news.video;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

/**
 * 视频新闻详情：详情、收藏/取消收藏、跟帖、浏览计数、阅读得金币。
 */
public interface VideoNewsContract {

    interface VideoNewsModel {

        void getDetail(String newsId);

        void collect(String newsId);

        void cancelCollect(String newsId);

        /**
         * The activity passes the news id as articleId and the stored user name as commentUser.
         */
        void sendComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content);

        void count(String newsId);

        void getCoin(String userName);
    }

    interface VideoNewsView {

        void setError(int code, String msg);

        void setDetail(NewsBean bean);

        void collectError(String msg);

        /**
         * Takes no id, unlike the presenter's request method of the same name; the presenter
         * declares both overloads.
         */
        void cancelCollect();

        void collectSuccess(String msg);

        void cancelCollectError(String msg);

        void cancelCollectSuccess();

        void sendError(String msg);

        void sendSuccess(String msg);

        void getCoinFailure(String msg);

        void getCoinSuccess(CoinBean coinBean);
    }

    interface VideoNewsPresenter {

        void getDetail(String newsId);

        void collect(String newsId);

        void cancelCollect(String newsId);

        void sendComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content);

        void count(String newsId);

        void getCoin(String userName);

        /**
         * The methods from here down are the outcome side, matching VideoNewsView one to one.
         */
        void setError(int code, String msg);

        void setDetail(NewsBean bean);

        void collectError(String msg);

        void cancelCollect();

        void collectSuccess(String msg);

        void cancelCollectError(String msg);

        void cancelCollectSuccess();

        void sendError(String msg);

        void sendSuccess(String msg);

        void getCoinFailure(String msg);

        void getCoinSuccess(CoinBean coinBean);
    }
}
