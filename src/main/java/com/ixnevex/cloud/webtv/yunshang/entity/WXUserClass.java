/*
 * Response wrapper whose data part is a DataBean holding only the WeChat openid.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

/** 微信用户查询接口返回 */
public class WXUserClass extends BaseBean<WXUserClass.DataBean> {

    public static class DataBean {

        private String openid;

        public String getOpenid() {
            return openid;
        }
    }
}
