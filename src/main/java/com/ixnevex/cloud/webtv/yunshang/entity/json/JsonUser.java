/*
 * Response wrapper whose data pairs a token String with a username. Both fields are read-only,
 * with no setters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonUser extends BaseBean<JsonUser.DataBean> {

    public static class DataBean {

        private String token;
        private String username;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }
    }
}
