/*
 * Fetches one batch of news for a section over HTTP and reports the outcome to the presenter.
 * Whether the request is the first batch decides how each failure or empty result is reported. On
 * a first load the whole list switches to an error or empty state; on later loads only a message
 * or log is shown.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class NewsListModel implements NewsListContract.NewsListModel {
    private NewsListPresenter mPresenter;

    public NewsListModel(NewsListPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * @param sectionId    栏目ID，1000000 及以上按页码分页
     * @param pageOrCursor 页码（从 1 起），或上一批最后一条新闻的 ID（从 0 起）
     */
    @Override
    public void getDatas(String sectionId, String pageOrCursor) {
        // First batch means the starting value for the section's paging mode. For example,
        // sectionId 1000005 with "1" is first, sectionId 12 with "0" is first, and sectionId 12
        // with "345" is a later batch.
        final boolean isFirst = pageOrCursor.equals(Integer.parseInt(sectionId) >= 1000000 ? "1" : "0");
        OkHttpUtils.get()
                .url("https://conf.newsapp.example/App_Config/news/newsList")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "64")
                .addParams("sectionId", sectionId)
                .addParams("page", pageOrCursor)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls report nothing, so a request dropped by its tag does not
                        // surface an error.
                        if (!call.isCanceled()) {
                            if (isFirst) {
                                mPresenter.setNetError("网络异常，加载失败！");
                            } else {
                                mPresenter.showMessage("网络异常，请稍后再试！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonGather response, int id) {
                        // Only a 200 with at least one item counts as data, and isLoadMore is the
                        // opposite of isFirst.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setDatas(response.getData(), !isFirst);
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            if (isFirst) {
                                mPresenter.setEmpty("暂无任何内容！");
                            } else {
                                mPresenter.showLog("no more");
                            }
                        } else {
                            if (isFirst) {
                                mPresenter.setError("解析出错，加载失败！");
                            } else {
                                mPresenter.showMessage("解析出错，加载失败！");
                            }
                        }
                    }
                });
    }
}
