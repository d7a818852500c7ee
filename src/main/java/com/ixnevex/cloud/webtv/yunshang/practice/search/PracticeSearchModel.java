/*
 * Sends the keyword as a GET query with a fixed siteId and turns the JSON reply into one of two
 * presenter calls. Rows come back through setResult only when at least one of the act or inst
 * lists has items. Every other outcome becomes error text, and the view later tells the cases
 * apart by that text.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeSearch;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeSearchModel implements PracticeSearchContract.PracticeSearchModel {

    private PracticeSearchPresenter mPresenter;

    /**
     * The presenter passes itself in, so each callback returns to the presenter that started the
     * search.
     */
    PracticeSearchModel(PracticeSearchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void doSearch(String keywords) {
        OkHttpUtils
                .get()
                .url("https://practice-api.example/street/search")
                .addParams("siteId", "64")
                .addParams("key", keywords)
                .build()
                .execute(new GenericsCallback<JsonPracticeSearch>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or parse failures never reach the view as an exception, only
                        // as this retry message.
                        mPresenter.searchError("搜索失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeSearch response, int id) {
                        // A 200 reply with no data, or with both lists null or empty, is treated
                        // like 202 and gives the no-content message. Any other code gives the
                        // generic search error.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && ((response.getData().getAct() != null && response.getData().getAct().size() > 0) || (response.getData().getInst() != null && response.getData().getInst().size() > 0))) {
                                mPresenter.setResult(response.getData());
                            } else {
                                mPresenter.searchError("暂无相关内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.searchError("暂无相关内容！");
                        } else {
                            mPresenter.searchError("搜索出错，请重新尝试！");
                        }
                    }
                });
    }
}
