package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

/**
 * 任务中心的 model 与接口不在本模块：两个请求暂不发出，待本页的任务补上 model。
 */
public class TaskCenterPresenter implements TaskCenterContract.TaskCenterPresenter {
    private TaskCenterContract.TaskCenterView mView;

    public TaskCenterPresenter(TaskCenterContract.TaskCenterView view) {
        mView = view;
    }

    @Override
    public void getTaskCenterInfo(String userName) {
    }

    @Override
    public void doSign(String userName) {
    }
}
