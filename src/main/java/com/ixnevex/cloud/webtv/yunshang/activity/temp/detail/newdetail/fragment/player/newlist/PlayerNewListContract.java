/*
 * Contract for the player list tab: one fetch that takes a sort order, a keyword and a page,
 * answered with a page of data or an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPlayerList;

/**
 * 活动选手列表：按时间或按票数排序的分页列表，或按关键字搜索。
 */
public interface PlayerNewListContract {

    interface PlayerNewListView {

        /**
         * Page is the requested page echoed back, so the view can replace its list on page 1 and
         * append otherwise.
         */
        void showPlayers(JsonPlayerList.DataBean data, int page);

        void showError(String message);
    }

    interface PlayerNewListPresenter {

        void getPlayers(String actId, boolean byVote, String keyword, int page);
    }
}
