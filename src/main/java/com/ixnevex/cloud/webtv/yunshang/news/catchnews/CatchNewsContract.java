/*
 * Declares the three roles of the recommended-news detail screen. The model's methods start the
 * detail, comment-page, send-comment, hit-count and coin requests. The presenter repeats those
 * methods and adds one method per view callback, so the model reports to the presenter, which
 * forwards each result to the view. Page and page size are passed as strings.
 */
package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;

import java.util.List;

/**
 * 推荐新闻详情：详情、评论（分页）、发评论、点击计数、阅读得金币。
 */
public interface CatchNewsContract {

    interface CatchNewsModel {

        void getDetail(String newsId);

        void getComment(String page, String number, String newsId);

        /**
         * newId receives the news id, because the activity passes its newsId here.
         */
        void sendComment(String newId, String content, String userName, String nickName, String userAvatar);

        void count(String newsId);

        void getCoin(String username);
    }

    interface CatchNewsView {

        void setError(int code, String msg);

        void setDetail(JsonCatchSmall.DataBean bean);

        /**
         * The view shows both this message and the empty-comment message in place of the comment
         * list.
         */
        void setCommentError(String msg);

        void setCommentMessage(String msg);

        void setComment(List<JsonCatchComment.DataBean> list, boolean isMore);

        void setCommentEmpty(String msg);

        void setLog(String msg);

        void sendError(String msg);

        void sendSuccess(String msg);

        void getCoinFailure(String msg);

        void getCoinSuccess(CoinBean coinBean);
    }

    interface CatchNewsPresenter {

        void getDetail(String newsId);

        void getComment(String page, String number, String newsId);

        void sendComment(String newId, String content, String userName, String nickName, String userAvatar);

        void count(String newsId);

        void getCoin(String username);

        void setError(int code, String msg);

        void setDetail(JsonCatchSmall.DataBean bean);

        void setCommentError(String msg);

        void setCommentMessage(String msg);

        void setComment(List<JsonCatchComment.DataBean> list, boolean isMore);

        void setCommentEmpty(String msg);

        void setLog(String msg);

        void sendError(String msg);

        void sendSuccess(String msg);

        void getCoinFailure(String msg);

        void getCoinSuccess(CoinBean coinBean);
    }
}
