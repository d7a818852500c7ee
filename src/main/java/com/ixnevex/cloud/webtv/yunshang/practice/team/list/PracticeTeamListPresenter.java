/*
 * Relays between the activity and the model it creates in its constructor. getList passes the page
 * string to the model, and the model's results go unchanged to the activity's setList and
 * setError. It adds no logic of its own.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public class PracticeTeamListPresenter implements PracticeTeamListContract.PracticeTeamListPresenter {

    private PracticeTeamListActivity mView;
    private PracticeTeamListModel mModel;

    PracticeTeamListPresenter(PracticeTeamListActivity view) {
        this.mView = view;
        mModel = new PracticeTeamListModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void setList(List<PracticeTeamBean> dataList, boolean isLoadMore) {
        mView.setList(dataList,isLoadMore);
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }
}
