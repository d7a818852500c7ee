/*
 * Relays between the task center view and its model without touching the data. Request calls pass
 * straight to the model, and each model callback is forwarded unchanged to the method of the same
 * name on the view. The presenter builds its own model in the constructor and passes itself as
 * that model's only callback target.
 */
package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import com.ixnevex.cloud.webtv.yunshang.entity.SignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.TaskCenterBean;

public class TaskCenterPresenter implements TaskCenterContract.TaskCenterPresenter {
    private TaskCenterContract.TaskCenterView mView;
    private TaskCenterModel mModel;

    public TaskCenterPresenter(TaskCenterContract.TaskCenterView view) {
        mView = view;
        mModel = new TaskCenterModel(this);
    }

    @Override
    public void getTaskCenterInfo(String userName) {
        mModel.getTaskCenterInfo(userName);
    }

    @Override
    public void doSign(String userName) {
        mModel.doSign(userName);
    }

    @Override
    public void getSuccess(TaskCenterBean body) {
        mView.getSuccess(body);
    }

    @Override
    public void getError(String message) {
        mView.getError(message);
    }

    @Override
    public void getNetError(String message) {
        mView.getNetError(message);
    }

    @Override
    public void doSignSuccess(SignBean signBean) {
        mView.doSignSuccess(signBean);
    }

    @Override
    public void doSignFailure(String message) {
        mView.doSignFailure(message);
    }
}
