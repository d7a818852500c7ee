/*
 * Declares the roles for a user's circle profile: loading the profile and more posts, following,
 * blocking, and a shield check. The activity is the view and calls the presenter. The presenter
 * sends requests to the model and passes each result callback from the model to the view. Every
 * request has a matching error and success pair, except the loads, which share getError, and
 * checkShield, which has one checkResult.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleUCenter;

import java.util.List;

/**
 * 圈子个人主页：资料与动态、更多动态、关注/取关、屏蔽/解除、私信权限。
 */
public interface CircleUserContract {

    /**
     * Request side. The profile activity passes an empty topicId, and "0" as lastTopicId for the
     * first page.
     */
    interface CircleUserModel {

        /**
         * Answered by getSuccess with profile data and first posts, or by getError.
         */
        void getCenterInfo(String topicId, String userName, String lastTopicId);

        /**
         * Answered by setMoreInfo with the next page, or by getError.
         */
        void getMoreInfo(String topicId, String userName, String lastTopicId);

        void doFollow(String username);

        void undoFollow(String username);

        void doBlock(String username);

        void undoBlock(String username);

        /**
         * Answered by checkResult.
         */
        void checkShield(String username);
    }

    /**
     * Result side. The activity uses the success callbacks to flip its follow and block flags.
     */
    interface CircleUserView {

        /**
         * Shared by both loads. The activity treats codes 0 and 1 as fatal and code 3 as no more
         * posts.
         */
        void getError(int code, String msg);

        void getSuccess(JsonCircleUCenter.DataBean bean);

        void setMoreInfo(List<CircleHomeBean> list);

        void followError(String msg);

        void followSuccess(String msg);

        void unFollowError(String msg);

        void unFollowSuccess(String msg);

        void blockError(String msg);

        void blockSuccess(String msg);

        void unBlockError(String msg);

        void unBlockSuceess(String msg);

        /**
         * The int reports the check's outcome together with a message.
         */
        void checkResult(int ok, String msg);
    }

    /**
     * The presenter repeats both the request methods and the result callbacks and forwards each to
     * the other side.
     */
    interface CircleUserPresenter {

        void getCenterInfo(String topicId, String userName, String lastTopicId);

        void getMoreInfo(String topicId, String userName, String lastTopicId);

        void doFollow(String username);

        void undoFollow(String username);

        void doBlock(String username);

        void undoBlock(String username);

        void checkShield(String username);

        void getError(int code, String msg);

        void getSuccess(JsonCircleUCenter.DataBean bean);

        void setMoreInfo(List<CircleHomeBean> list);

        void followError(String msg);

        void followSuccess(String msg);

        void unFollowError(String msg);

        void unFollowSuccess(String msg);

        void blockError(String msg);

        void blockSuccess(String msg);

        void unBlockError(String msg);

        void unBlockSuceess(String msg);

        void checkResult(int ok, String msg);
    }
}
