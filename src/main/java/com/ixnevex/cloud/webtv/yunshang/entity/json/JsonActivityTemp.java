package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonActivityTemp extends BaseBean<List<JsonActivityTemp.DataBean>> {

    public static class DataBean {
    }
}
