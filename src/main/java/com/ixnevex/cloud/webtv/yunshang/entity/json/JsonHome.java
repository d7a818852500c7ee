/*
 * Response wrapper for home-page configuration. HomeFragment.setConfig stores sectionId in the app
 * config, keeps type for paging requests, and shows a child column list when unionId is non-empty.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonHome extends BaseBean<JsonHome.DataBean> {

    /** 首页配置 */
    public static class DataBean {
        /** 聚合新闻所在栏目（运行时配置 "sectionId"） */
        private String sectionId;
        /** 聚合新闻类型 */
        private String type;
        /** 首页显示其子栏目列表的栏目 */
        private String unionId;

        public String getSectionId() {
            return sectionId;
        }

        public String getType() {
            return type;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
