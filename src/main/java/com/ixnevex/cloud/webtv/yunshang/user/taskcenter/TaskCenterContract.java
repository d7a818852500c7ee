/*
 * Declares the three roles of the task center screen: the view shows task info, sign-in results or
 * errors, the presenter takes requests from the view, and the model runs them. Results flow from
 * model to presenter to view, and each result callback has the same name on presenter and view.
 */
package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import com.ixnevex.cloud.webtv.yunshang.entity.SignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.TaskCenterBean;

/**
 * 任务中心：签到信息与各项任务奖励、签到。
 */
public interface TaskCenterContract {

    interface TaskCenterView {

        void getSuccess(TaskCenterBean body);

        void getError(String message);

        void getNetError(String message);

        void doSignSuccess(SignBean signBean);

        void doSignFailure(String message);
    }

    /**
     * The presenter carries both directions: request methods called by the view, and the five
     * result callbacks that the model calls back.
     */
    interface TaskCenterPresenter {

        void getTaskCenterInfo(String userName);

        void doSign(String userName);

        void getSuccess(TaskCenterBean body);

        void getError(String message);

        void getNetError(String message);

        void doSignSuccess(SignBean signBean);

        void doSignFailure(String message);
    }

    interface TaskCenterModel {

        void getTaskCenterInfo(String userName);

        void doSign(String userName);
    }
}
