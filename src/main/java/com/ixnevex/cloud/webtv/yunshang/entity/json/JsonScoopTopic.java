/*
 * Response wrapper whose data is a list of entries, each holding an int id and a name read through
 * the nested DataBean getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonScoopTopic extends BaseBean<List<JsonScoopTopic.DataBean>> {

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
