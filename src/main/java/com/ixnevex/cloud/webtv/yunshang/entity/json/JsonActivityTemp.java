/*
 * Response wrapper whose data is a list of entries, each with an int id, a name, a logo and a
 * start time kept as a String. The list type comes from the BaseBean type argument.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonActivityTemp extends BaseBean<List<JsonActivityTemp.DataBean>> {

    public static class DataBean {
        private int id;
        private String name;
        private String logo;
        private String startTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
