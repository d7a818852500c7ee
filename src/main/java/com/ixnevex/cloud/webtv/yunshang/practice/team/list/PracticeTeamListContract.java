/*
 * Declares the three roles of the team-list screen: the model fetches a page, the presenter relays
 * requests and results, and the view shows a list or an error. isLoadMore tells the view whether
 * to append or replace.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public interface PracticeTeamListContract {
    interface PracticeTeamListModel {

        void getList(String page);
    }

    interface PracticeTeamListView {

        void setList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }

    interface PracticeTeamListPresenter {

        void getList(String page);

        void setList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }
}
