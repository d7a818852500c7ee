/*
 * Connects the fragment to the model: it creates its own ColumnNewsListModel with itself as the
 * callback target, forwards getList to it, and passes the model's setList and setError results
 * unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public class ColumnNewsListPresenter implements ColumnNewsListContract.ColumnNewsListPresenter {

    private ColumnNewsListContract.ColumnNewsListView mView;
    private ColumnNewsListModel mModel;

    ColumnNewsListPresenter(ColumnNewsListContract.ColumnNewsListView mView) {
        this.mView = mView;
        mModel = new ColumnNewsListModel(this);
    }

    @Override
    public void getList(String sectionId) {
        mModel.getList(sectionId);
    }

    @Override
    public void setList(List<UnionBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }
}
