package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonAccount extends BaseBean<JsonAccount.DataBean> {

    public static class DataBean {
    }
}
