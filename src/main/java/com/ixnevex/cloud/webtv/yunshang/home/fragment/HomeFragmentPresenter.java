package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;

import java.util.List;

public class HomeFragmentPresenter implements HomeFragmentContract.HomeFragmentPresenter {
    private HomeFragmentContract.HomeFragmentView mView;
    private HomeFragmentModel mModel;

    public HomeFragmentPresenter(HomeFragmentContract.HomeFragmentView view) {
        mView = view;
        mModel = new HomeFragmentModel(this);
    }

    @Override
    public void getConfig() {
        mModel.getConfig();
    }

    @Override
    public void getAdvData() {
        mModel.getAdvData();
    }

    @Override
    public void getGatherData(int page, int lastNewsId, String type) {
        mModel.getGatherData(page, lastNewsId, type);
    }

    @Override
    public void setError(int code, String msg) {
        mView.setError(code, msg);
    }

    @Override
    public void setConfig(JsonHome.DataBean bean) {
        mView.setConfig(bean);
    }

    @Override
    public void setAdvBanner(boolean has, List<AdvHomeBean> list) {
        mView.setAdvBanner(has, list);
    }

    @Override
    public void setGatherNews(JsonGather gather, boolean isMore) {
        mView.setGatherNews(gather, isMore);
    }
}
