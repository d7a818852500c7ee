/*
 * Sits between the add-circle view and AddCircleModel. It creates the model with itself as the
 * callback target, forwards view requests to the model and passes each model result straight to
 * the view. Its own work is assembling the createTopic form. It reads the user name from the app
 * settings and adds the fixed method and site id. It builds the urls field either from uploaded
 * images in upload order or from one video and its cover.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

public class AddCirclePresenter implements AddCircleContract.AddCirclePresenter {

    private final AddCircleContract.AddCircleView view;
    /**
     * Built in the constructor with this presenter, so the results of model calls come back
     * through the methods below.
     */
    private final AddCircleModel model;

    AddCirclePresenter(AddCircleContract.AddCircleView view) {
        this.view = view;
        model = new AddCircleModel(this);
    }

    @Override
    public void getTagError() {
        view.getTagError();
    }

    @Override
    public void getTagSuccess(List<CircleHomeBean.TagList> bean) {
        view.getTagSuccess(bean);
    }

    @Override
    public void postError(String msg) {
        view.postError(msg);
    }

    @Override
    public void postSuccess(int id) {
        view.postSuccess(id);
    }

    @Override
    public void getTagList() {
        model.getTagList();
    }

    @Override
    public void postData(HashMap<String, String> data) {
        model.postData(data);
    }

    @Override
    public void getTokenError() {
        view.getTokenError();
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean camera) {
        view.getTokenSuccess(bean, camera);
    }

    @Override
    public void combinationData(String content, String tags, String location, int type, List<UploadBean> list) {

        // 按上传序号拼接地址
        StringBuffer stringBuffer = new StringBuffer();
        // Orders uploads by getIndex: for each i from 0 to size-1, it appends every item whose
        // index equals i. For example, indexes 2, 0, 1 with urls A, B, C give "B,C,A,". Every url
        // is followed by a comma. An item whose index falls outside 0..size-1 is left out, and two
        // items with the same index are both added.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                UploadBean uploadBean = list.get(j);
                if (uploadBean.getIndex() == i) {
                    stringBuffer.append(uploadBean.getUrl() + ",");
                }
            }
        }
        // The cast assumes the stored userName value is a String.
        String userName = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "createTopic");
        hashMap.put("siteId", "64");
        hashMap.put("username", userName);
        hashMap.put("content", content);
        hashMap.put("position", location);
        hashMap.put("type", type + "");
        hashMap.put("tags", tags);
        hashMap.put("urls", stringBuffer.toString());
        model.postData(hashMap);
    }

    @Override
    public void combinationVideoData(String content, String tags, String location, int type, List<UploadBean> list) {
        HashMap<String, String> hashMap = new HashMap<>();

        // Type 3 is the video link and type 4 its cover. Other types are skipped, and a later item
        // of the same type replaces an earlier one. With no type 3 item, the form carries no urls
        // field.
        for (int i = 0; i < list.size(); i++) {
            UploadBean uploadBean = list.get(i);
            String url = uploadBean.getUrl();
            if (uploadBean.getType() == 3) {//视频链接
                hashMap.put("urls", url);
            } else if (uploadBean.getType() == 4) {//视频封面
                hashMap.put("videoThumb", url);
            }
        }
        String userName = (String) AppContext.getApp().getConValue("userName");
        hashMap.put("method", "createTopic");
        hashMap.put("siteId", "64");
        hashMap.put("username", userName);
        hashMap.put("content", content);
        hashMap.put("position", location);
        hashMap.put("type", type + "");
        hashMap.put("tags", tags);
        model.postData(hashMap);
    }

    @Override
    public void getCheckType(boolean isUp) {
        model.getCheckType(isUp);
    }

    @Override
    public void setCheckType(int mode, boolean isUp) {
        view.setCheckType(mode, isUp);
    }

    @Override
    public void getCoin(String userName) {
        model.getCoin(userName);
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        view.getCoinSuccess(coinBean);
    }

    @Override
    public void getCoinFailure(String msg) {
        view.getCoinFailure(msg);
    }

    @Override
    public void getToken() {
        // Always asks with camera false, and that flag comes back unchanged in getTokenSuccess.
        model.getUpToken(false);
    }

    @Override
    public void postData(String content, StringBuffer tags, String location, int type) {
        String userName = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "createTopic");
        hashMap.put("siteId", "64");
        hashMap.put("username", userName);
        hashMap.put("content", content);
        hashMap.put("position", location);
        hashMap.put("type", type + "");
        hashMap.put("tags", tags.toString());
        model.postData(hashMap);
    }
}
