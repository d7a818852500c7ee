package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonCirclePost extends BaseBean<List<JsonCirclePost.DataBean>> {

    public static class DataBean {
    }
}
