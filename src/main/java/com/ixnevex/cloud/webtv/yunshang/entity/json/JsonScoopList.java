/*
 * Response wrapper whose data is a list of entries, each mapping only an int id and a title
 * through the nested DataBean getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonScoopList extends BaseBean<List<JsonScoopList.DataBean>> {

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
