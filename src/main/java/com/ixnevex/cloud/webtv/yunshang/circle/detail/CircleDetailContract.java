/*
 * Contract for the moment detail screen. The presenter interface combines the requests it sends to
 * the model with the callbacks the model makes, and it relays each callback to the view method of
 * the same name. Error callbacks carry a message. setError also carries a code, which
 * CircleDetailActivity uses to choose between a toast (code 2) and a full error page.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;

import java.util.List;

/**
 * 圈子动态详情：详情、评论（分页）、关注、点赞/取消、评论/回复、删评论、删动态、私信权限。
 */
public interface CircleDetailContract {

    interface CircleDetailModel {

        void getDetail(String topicId);

        /**
         * lastPostId is the paging cursor: "0" for the first page, otherwise the last loaded post
         * id as a string.
         */
        void getComment(String topicId, String lastPostId);

        void doFollow(String username);

        void doLove(String topicId);

        void undoLove(String topicId);

        /**
         * dstUsername is the reply target; CircleDetailActivity passes an empty string for a plain
         * comment.
         */
        void sendMessage(String topicId, String content, String dstUsername);

        void deleteComment(String postId);

        void deleteTopic(String topicId);

        void checkShield(String username);
    }

    interface CircleDetailView {

        /**
         * CircleDetailActivity shows a toast for code 2 and the error page for any other code.
         */
        void setError(int code, String msg);

        void setDetail(CircleHomeBean bean);

        /**
         * list may be null; CircleDetailActivity then adds nothing.
         */
        void setComment(List<JsonCirclePost.DataBean> list);

        void followError(String msg);

        void followSuccess(String msg);

        void doLoveError(String msg);

        void doLoveSuccess();

        void undoLoveError(String msg);

        void undoLoveSuccess();

        void commentError(String msg);

        /**
         * CircleDetailActivity reacts the same way whatever the kind.
         */
        void commentSuccess(String msg, int kind);

        void deleteError(String msg);

        void deleteSuccess();

        void deleteTopicError(String msg);

        void deleteTopicSuccess();

        void checkResult(int ok, String msg);
    }

    interface CircleDetailPresenter {

        void getDetail(String topicId);

        void getComment(String topicId, String lastPostId);

        void doFollow(String username);

        void doLove(String topicId);

        void undoLove(String topicId);

        void sendMessage(String topicId, String content, String dstUsername);

        void deleteComment(String postId);

        void deleteTopic(String topicId);

        void checkShield(String username);

        void setError(int code, String msg);

        void setDetail(CircleHomeBean bean);

        void setComment(List<JsonCirclePost.DataBean> list);

        void followError(String msg);

        void followSuccess(String msg);

        void doLoveError(String msg);

        void doLoveSuccess();

        void undoLoveError(String msg);

        void undoLoveSuccess();

        void commentError(String msg);

        void commentSuccess(String msg, int kind);

        void deleteError(String msg);

        void deleteSuccess();

        void deleteTopicError(String msg);

        void deleteTopicSuccess();

        void checkResult(int ok, String msg);
    }
}
