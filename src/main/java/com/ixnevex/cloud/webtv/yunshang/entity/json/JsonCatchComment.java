package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonCatchComment extends BaseBean<List<JsonCatchComment.DataBean>> {

    public static class DataBean {
    }
}
