/*
 * Response wrapper whose data combines three int totals with a list of PlayerBean entries.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerBean;

import java.util.List;

/** 选手列表：活动的参赛人数、总票数、访问量与一页选手 */
public class JsonPlayerList extends BaseBean<JsonPlayerList.DataBean> {

    public static class DataBean {
        private int playerNum;
        private int voteNum;
        private int visitNum;
        /**
         * playerNum is read as sent, not taken from this list's size, so the two can differ when
         * the list holds only one page.
         */
        private List<PlayerBean> list;

        public int getPlayerNum() {
            return playerNum;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public List<PlayerBean> getList() {
            return list;
        }
    }
}
