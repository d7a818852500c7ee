/*
 * Presenter for an offline campaign screen. Each request method sends an OkHttpUtils call to the
 * endpoint stored in app config under HttpCodeUrl, and the method parameter picks the server
 * operation. Detail, comment and album replies are turned into beans by the inner abstract
 * Callback subclasses, whose parseNetworkResponse runs before onResponse. Anonymous subclasses of
 * those callbacks then choose which view method to call. The only state is the view given to the
 * constructor, which start() initializes and which every result, empty case and failure is
 * reported to.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CampaignCommentBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignAlbumsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OffLineCampaignPresenter implements OffLineCampaignContract.OffLineCampaignPresenter {

    /**
     * Assigned only in the constructor and shared by every request callback below.
     */
    private OffLineCampaignContract.OffLineCampaignView offLineCampaignView;

    public OffLineCampaignPresenter(OffLineCampaignContract.OffLineCampaignView offLineCampaignView) {
        this.offLineCampaignView = offLineCampaignView;
    }

    @Override
    public void start() {
        offLineCampaignView.init();
    }

    @Override
    public void detailHttpInvoke(String activityId) {
        // The endpoint is looked up from app config on every call, so a changed value takes effect
        // on the next request; the cast assumes the stored value is a String.
        final String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityDetails")
                .addParams("SiteID", String.valueOf(64))
                .addParams("ActivityID", activityId)
                .addParams("UserName", username)
                .build()
                .execute(new OffLineCampaignDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null exception message is replaced by the placeholder 空 before
                        // logging, then the generic error state is shown.
                        offLineCampaignView.showLog(e.getMessage() == null ? "空" : e.getMessage());
                        offLineCampaignView.showError();
                    }

                    @Override
                    public void onResponse(OffLineCampaignDetailBean response, int id) {
                        // Gson returns null for an empty body, so a reply with no content ends in
                        // showEmpty rather than showError.
                        if (response == null) offLineCampaignView.showEmpty();
                        else offLineCampaignView.showSuccess(response);
                    }
                });
    }

    @Override
    public void commentHttpInvoke(String activityId, String page, String commentObjId, String type) {
        final String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getCommentList")
                .addParams("SiteID", String.valueOf(64))
                .addParams("activityID", activityId)
                .addParams("page", page)
                .addParams("commentObjID", commentObjId)
                .addParams("type", type)
                .build()
                .execute(new OffLineCampaignCommentCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.showCommentError();
                    }

                    @Override
                    public void onResponse(List<CampaignCommentBean> response, int id) {
                        // Null and an empty list both route to showCommentError, so a page with no
                        // comments is shown the same way as a failed request.
                        if (response != null && response.size() > 0)
                            offLineCampaignView.showCommentSuccess(response);
                        else offLineCampaignView.showCommentError();
                    }
                });
    }

    @Override
    public void albumsHttpInvoke(String activityId) {
        final String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityAlbums")
                .addParams("SiteID", String.valueOf(64))
                .addParams("ActivityID", activityId)
                .build()
                .execute(new OffLineCampaignAlbumsCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.showAlbumsError();
                    }

                    @Override
                    public void onResponse(List<OffLineCampaignAlbumsBean> response, int id) {
                        // As with comments, an empty album list counts as an error: a reply of []
                        // parses to an empty list and calls showAlbumsError.
                        if (response != null && response.size() > 0)
                            offLineCampaignView.showAlbums(response);
                        else offLineCampaignView.showAlbumsError();
                    }
                });
    }

    @Override
    public void sendComment(String userName, String comment, String activityId, String type) {
        final String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String logo = (String) AppContext.getApp().getConValue("headicon");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("method", "saveActivityComment")
                .addParams("userName", userName)
                .addParams("SiteID", String.valueOf(64))
                .addParams("comment", comment)
                .addParams("activityID", activityId)
                .addParams("type",type)
                .addParams("commentObjID", activityId)
                .addParams("logo",logo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.sendCommentError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success is decided by the substring SUCCESS anywhere in the raw reply,
                        // without parsing it; any other text is treated as a failed send.
                        if (response.contains("SUCCESS")) offLineCampaignView.sendCommentSuccess();
                        else offLineCampaignView.sendCommentError();
                    }
                });
    }

    @Override
    public void scanActivity(String activityId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityCatalog")
                .addParams("ActivityID", activityId)
                .addParams("siteId", String.valueOf(64))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * Base for detail requests: it reads the body, logs it, and maps the whole JSON object onto
     * OffLineCampaignDetailBean, leaving subclasses to add only onError and onResponse. As a
     * non-static inner class, each instance keeps a reference to the presenter.
     */
    public abstract class OffLineCampaignDetailCallBack extends Callback<OffLineCampaignDetailBean> {

        @Override
        public OffLineCampaignDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            // string() consumes the body, which can be read only once, so the text is kept in a
            // local for both the log and the parse.
            String string = response.body().string();
            Log.i("@@@@@线下活动详情", string);
            return new Gson().fromJson(string, OffLineCampaignDetailBean.class);
        }
    }

    public abstract class OffLineCampaignAlbumsCallBack extends Callback<List<OffLineCampaignAlbumsBean>> {

        @Override
        public List<OffLineCampaignAlbumsBean> parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
            // drop, so Gson builds real bean objects instead of generic maps.
            Type type = new TypeToken<ArrayList<OffLineCampaignAlbumsBean>>() {
            }.getType();
            return new Gson().fromJson(string, type);
        }
    }

    /**
     * Same pattern as the albums callback, parsing a top-level JSON array into a list of comment
     * beans without logging it.
     */
    public abstract class OffLineCampaignCommentCallback extends Callback<List<CampaignCommentBean>> {

        @Override
        public List<CampaignCommentBean> parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Type type = new TypeToken<ArrayList<CampaignCommentBean>>() {
            }.getType();
            return new Gson().fromJson(string, type);
        }
    }

}
