package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonHome extends BaseBean<JsonHome.DataBean> {

    public static class DataBean {
    }
}
