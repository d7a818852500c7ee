/*
 * Sits between the home fragment's view and its model. Request methods go to a model built with
 * this presenter as its callback target, and the set methods that the model calls back are handed
 * straight to the view. The pushed-message query is the exception: it is sent here directly over
 * HTTP, and its result reaches the view only through showMessage.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class HomeFragmentPresenter implements HomeFragmentContract.HomeFragmentPresenter {
    private HomeFragmentContract.HomeFragmentView mView;
    private HomeFragmentModel mModel;

    public HomeFragmentPresenter(HomeFragmentContract.HomeFragmentView view) {
        mView = view;
        // The model is given this presenter rather than the view, so every result it reports comes
        // back through the set methods below.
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

    /**
     * 推送给该用户的消息（首页弹窗）；没有或出错时不提示
     */
    @Override
    public void getMessage(String userName) {
        // Sends a GET with a fixed siteId and the user name. The generic callback parses the JSON
        // body into JsonMessage before onResponse runs.
        OkHttpUtils.get()
                .url(Url.GET_MESSAGE_LIST)
                .addParams("siteId", "64")
                .addParams("username", userName)
                .build()
                .execute(new GenericsCallback<JsonMessage>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(JsonMessage response, int id) {
                        // All three checks must pass. A code other than 200, a null list or an
                        // empty list each leave the view untouched, so for example a 200 response
                        // with zero messages shows nothing.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mView.showMessage(response.getData());
                        }
                    }
                });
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
