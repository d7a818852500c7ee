package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCatchSmall extends BaseBean<JsonCatchSmall.DataBean> {

    public static class DataBean {
    }
}
