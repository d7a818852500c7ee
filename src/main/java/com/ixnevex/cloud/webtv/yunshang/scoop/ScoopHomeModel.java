/*
 * Network model for the scoop home screen. It fetches the topic list and a paged list of posts
 * with OkHttpUtils GET requests, and GenericsCallback parses the JSON into typed responses. Every
 * outcome goes back to the presenter asynchronously, either as data or as a numbered error code
 * with a message. Code 200 with items means success. Code 200 with no items, or 202, means empty.
 * Any other code is a failure, and a network failure has its own pair of codes.
 */
package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopTopic;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ScoopHomeModel implements ScoopHomeContract.ScoopHomeModel {
    private ScoopHomePresenter mPresenter;

    public ScoopHomeModel(ScoopHomePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取话题列表
     */
    @Override
    public void getTopic(final boolean isFirst) {
        // Both requests send the same fixed siteId.
        OkHttpUtils.get().url("https://livenewsapi.example/plate/list")
                .addParams("siteId", "64")
                .build()
                .execute(new GenericsCallback<JsonScoopTopic>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // isFirst picks code 0 or 1, so the presenter can treat an initial load
                        // failure differently from a later one.
                        if (isFirst) {
                            // topic加载失败
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonScoopTopic response, int id) {
                        // Mapping: 200 with topics calls setTopic, 200 empty gives 2, 202 gives 3,
                        // and any other code gives 4 or 5.
                        if (response.getCode() == 200) {
                            if (response.getData() == null || response.getData().size() <= 0) {
                                //请求成功，但无话题
                                mPresenter.setError(2, "暂无任何内容！");
                            } else {
                                mPresenter.setTopic(response.getData());
                            }
                        } else if (response.getCode() == 202) {
                            //请求成功，但无话题
                            mPresenter.setError(3, "暂无任何内容话题！");
                        } else {
                            //请求成功，但解析出错
                            if (isFirst) {
                                mPresenter.setError(4, "解析出错，加载失败！");
                            } else {
                                mPresenter.setError(5, "解析出错，加载失败！");
                            }
                        }
                    }
                });
    }

    /**
     * 获取首页的列表信息
     * <p>
     * brokeId为"0"时为首次加载，否则为加载更多
     */
    @Override
    public void getDatas(String userName, String plateId, String brokeId) {
        String url = "https://livenewsapi.example/broke/list";
        // Example: brokeId "0" is a first load, so isMore is false; any other value, such as "57",
        // is a load-more request.
        final boolean isMore = !"0".equals(brokeId);
        String siteId = "64";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        // "-1" means no plate filter, so the plateId parameter is left out entirely.
        if (!"-1".equals(plateId)) {
            params.put("plateId", plateId);
        }
        params.put("brokeId", brokeId);
        params.put("siteId", siteId);

        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new GenericsCallback<JsonScoopList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getTopic, code 0 here is the load-more case and 1 the first load.
                        if (isMore) {
                            mPresenter.setDataError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setDataError(1, "网络异常，加载失败！");
                        }

                    }

                    @Override
                    public void onResponse(JsonScoopList response, int id) {
                        // An empty 200 and a 202 map the same way: 2 ("no more") for load-more, or
                        // 3 (empty screen) for a first load.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setDatas(response.getData(), isMore);
                            } else {
                                if (isMore) {
                                    mPresenter.setDataError(2, "no more");
                                } else {
                                    mPresenter.setDataError(3, "暂无任何相关内容！");
                                }
                            }
                        } else if (response.getCode() == 202) {
                            //无数据了
                            if (isMore) {
                                //暂无更多数据
                                mPresenter.setDataError(2, "no more");
                            } else {
                                //暂无任何内容
                                mPresenter.setDataError(3, "暂无任何相关内容！");
                            }
                        } else {
                            //解析出错了
                            if (isMore) {
                                // Any other response code gives 4 for load-more or 5 for a first
                                // load.
                                mPresenter.setDataError(4, "加载失败！");
                            } else {
                                mPresenter.setDataError(5, "加载失败！");
                            }
                        }
                    }
                });
    }
}
