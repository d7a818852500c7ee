/*
 * Response wrapper for one item with a title, source, content and publish date. All four are
 * Strings, so the date must be parsed before any comparison.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCatchSmall extends BaseBean<JsonCatchSmall.DataBean> {

    public static class DataBean {
        private String title;
        private String source;
        private String content;
        private String publishDate;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getContent() {
            return content;
        }

        public String getPublishDate() {
            return publishDate;
        }
    }
}
