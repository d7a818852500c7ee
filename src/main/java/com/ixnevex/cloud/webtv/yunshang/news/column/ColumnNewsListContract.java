/*
 * Declares the view, model and presenter roles for a section's list of UnionBean entries: the
 * presenter forwards getList to the model and relays setList or setError to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public interface ColumnNewsListContract {
    interface ColumnNewsListView {
        void setList(List<UnionBean> list);

        void setError(String message);
    }

    interface ColumnNewsListModel {
        void getList(String sectionId);
    }

    interface ColumnNewsListPresenter {
        void getList(String sectionId);

        void setList(List<UnionBean> list);

        void setError(String message);
    }
}
