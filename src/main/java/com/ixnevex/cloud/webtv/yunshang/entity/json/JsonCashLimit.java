package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCashLimit extends BaseBean<JsonCashLimit.DataBean> {

    public static class DataBean {
    }
}
