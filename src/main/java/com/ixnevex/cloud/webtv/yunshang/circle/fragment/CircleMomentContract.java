/*
 * Declares the three roles for the all-posts feed. The fragment is the view, which calls the
 * presenter. The presenter hands requests to the model, and the model reports results back through
 * the presenter's callbacks, which it passes to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * 圈子动态（全部）：分页加载、列表里评论。
 */
public interface CircleMomentContract {

    /**
     * Request side: a paged feed fetch and posting a comment.
     */
    interface CircleMomentModel {

        /**
         * The feed page always passes "0" as lastId and puts its paging cursor in lastTopicId.
         */
        void getContent(String lastId, String lastTopicId);

        void sendComment(String topicId, String content, String dstUserName);
    }

    /**
     * Result side, implemented by the feed fragment. isMore tells it whether to append to its list
     * or replace it.
     */
    interface CircleMomentView {

        void setError(int code, String msg);

        void setContent(List<CircleHomeBean> list, boolean isMore);

        void commentError(String msg);

        void commentSuccess(int postId, String msg, int kind);
    }

    interface CircleMomentPresenter {

        void getContent(String lastId, String lastTopicId);

        void sendComment(String topicId, String content, String dstUserName);

        void setError(int code, String msg);

        void setContent(List<CircleHomeBean> list, boolean isMore);

        void commentError(String msg);

        void commentSuccess(int postId, String msg, int kind);
    }
}
