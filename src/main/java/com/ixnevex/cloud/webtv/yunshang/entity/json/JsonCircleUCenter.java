package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCircleUCenter extends BaseBean<JsonCircleUCenter.DataBean> {

    public static class DataBean {
    }
}
