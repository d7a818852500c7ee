/*
 * Declares the roles for the friends feed. This adds recommended friends and follow or unfollow on
 * top of the paged feed and comments. The fragment calls the presenter, the presenter calls the
 * model, and the model answers through the presenter's callbacks, which reach the view.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * 好友动态：推荐好友、好友动态分页、列表里关注/取关、评论。
 */
public interface FriendMomentContract {

    /**
     * Request side. Unlike the all-posts model, getContent takes only the single cursor.
     */
    interface FriendModel {

        void getRecFriends();

        void getContent(String lastId);

        /**
         * The clicked ImageView and its adapter position pass through the model and come back in
         * the callbacks, so the result updates that same button.
         */
        void doFollow(String dstUserName, ImageView view, int pos);

        void undoFollow(String dstUserName, ImageView view, int pos);

        void sendComment(String topicId, String content, String dstUserName);
    }

    /**
     * Result side, implemented by the friends fragment.
     */
    interface FriendView {

        /**
         * Only signals failure; it carries no message, and the view just hides the recommendation
         * strip.
         */
        void setRecError();

        void setRecFriends(List<CircleHomeBean.User> list);

        void setError(int code, String msg);

        void setContent(List<CircleHomeBean> list, boolean isMore);

        /**
         * The error callbacks also carry the button, though the success callbacks are the ones
         * that change it.
         */
        void followError(String msg, ImageView view);

        void followSuccess(ImageView view, int pos);

        void unFollowError(String msg, ImageView view);

        void unFollowSuccess(ImageView view, int pos);

        void commentError(String msg);

        void commentSuccess(int postId, String msg, int kind);
    }

    /**
     * The presenter carries both the request methods and the result callbacks, forwarding the
     * first to the model and the second to the view.
     */
    interface FriendPresenter {

        void getRecFriends();

        void getContent(String lastId);

        void doFollow(String dstUserName, ImageView view, int pos);

        void undoFollow(String dstUserName, ImageView view, int pos);

        void sendComment(String topicId, String content, String dstUserName);

        void setRecError();

        void setRecFriends(List<CircleHomeBean.User> list);

        void setError(int code, String msg);

        void setContent(List<CircleHomeBean> list, boolean isMore);

        void followError(String msg, ImageView view);

        void followSuccess(ImageView view, int pos);

        void unFollowError(String msg, ImageView view);

        void unFollowSuccess(ImageView view, int pos);

        void commentError(String msg);

        void commentSuccess(int postId, String msg, int kind);
    }
}
