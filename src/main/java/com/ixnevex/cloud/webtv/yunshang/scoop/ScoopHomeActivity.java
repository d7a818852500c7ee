package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopTopic;

import java.util.List;

/**
 * 爆料首页（路由 scoop）：占位，待本页的任务实现。
 */
public class ScoopHomeActivity extends BaseActivity implements ScoopHomeContract.ScoopHomeView {

    @Override
    public void setError(int code, String msg) {
    }

    @Override
    public void setTopic(List<JsonScoopTopic.DataBean> list) {
    }

    @Override
    public void setDataError(int code, String msg) {
    }

    @Override
    public void setDatas(List<JsonScoopList.DataBean> list, boolean isMore) {
    }
}
