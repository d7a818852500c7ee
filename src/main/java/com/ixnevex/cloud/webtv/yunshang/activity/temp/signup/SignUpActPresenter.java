/*
 * Mediates between the sign-up view and SignUpActModel. It creates the model with itself as the
 * callback target, forwards view requests down to the model, and relays each model result up to
 * the matching view method. It also does the local work: it joins option names or ids into comma
 * strings, and it turns the uploaded items and form fields into the string map that the model
 * encrypts and posts.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewOptionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerResultBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerResultWorkBean;
import com.ixnevex.cloud.webtv.yunshang.entity.QiniuTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpActPresenter implements SignUpActContract.SignUpActPresenter {

    private final SignUpActContract.SignUpActView view;
    private final SignUpActModel model;
    /**
     * Serializes the work and view-result lists into the JSON strings placed in the upload map.
     */
    Gson gson = new Gson();


    SignUpActPresenter(SignUpActContract.SignUpActView view) {
        this.view = view;
        this.model = new SignUpActModel(this);
    }

    @Override
    public void onError(int code, String message) {
        view.onError(message);
    }

    @Override
    public void onSuccess(List<ActivityViewBean> data) {
        // Only a non-null empty list counts as empty; a null list goes to view.onSuccess.
        if (data != null && data.size() == 0) {
            view.onEmpty();
        } else {
            view.onSuccess(data);
        }
    }

    @Override
    public void getActViews(int actId) {
        model.getActView(actId);
    }

    @Override
    public String getOptionStr(List<String> list) {
        // Each item is followed by a comma, so ["a","b"] gives "a,b," and an empty list gives "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i) + ",");
        }

        return buffer.toString();
    }

    @Override
    public String getOptioinIds(List<String> names, List<ActivityViewOptionBean> optionBeans) {
        // Walks the options in their own order and appends an option's id once for each name that
        // equals it. For example, options (7,"Red") and (9,"Blue") with names ["Blue","Red"] give
        // "7,9,", and a repeated name repeats its id.
        StringBuffer ids = new StringBuffer();
        for (ActivityViewOptionBean bean : optionBeans) {
            for (String name : names) {
                if (name.equals(bean.getOptionName())) {
                    ids.append(bean.getId() + ",");
                }
            }
        }
        return ids.toString();
    }

    @Override
    public void getTokenSuccess(QiniuTokenBean data) {
        view.getTokenSuccess(data);
    }

    @Override
    public void getToken() {
        model.getQiuniuToken();
    }

    @Override
    public void combinationData(List<PlayerResultBean> viewResults, List<UploadBean> data, int actId,
            String workName, String workDescription, String phone, String videoWorkName) {
        // Sorts the uploaded items by type: 1 image, 2 sign-up video, 3 work video, 4 video cover,
        // 5 sign-up cover. Other types are ignored.
        HashMap<String, String> hashMap = new HashMap<>();

        List<PlayerResultWorkBean> workList = new ArrayList<>();
        // Types 3 and 4 both fill this one entry, so with several items of either type the last
        // one wins.
        PlayerResultWorkBean videoEntity = new PlayerResultWorkBean();

        for (int i = 0; i < data.size(); i++) {
            UploadBean bean = data.get(i);
            switch (bean.getType()) {
                case 1: //图片
                    PlayerResultBean resultBean = new PlayerResultBean();
                    resultBean.setResultText(bean.getUrl());
                    resultBean.setType("image");
                    resultBean.setViewId(bean.getViewId());
                    resultBean.setViewText(bean.getViewText());

                    // An image whose viewId equals the view's apply view id is marked with isShow
                    // 2.
                    if (view.getApplyViewId() == bean.getViewId()) {
                        resultBean.setIsShow(2);
                    }
                    // Images are appended to the caller's viewResults list, so that list is
                    // modified and its whole contents are serialized below.
                    viewResults.add(resultBean);
                    break;
                case 2://报名视频
                    PlayerResultWorkBean workBean = new PlayerResultWorkBean();
                    workBean.setUrl(bean.getUrl());
                    workBean.setType("0");
                    workList.add(workBean);
                    break;
                case 3://作品视频
                    videoEntity.setType("1");
                    videoEntity.setUrl(bean.getUrl());
                    break;
                case 4: //视频封面
                    videoEntity.setVideoCover(bean.getUrl());
                    break;
                case 5: //报名封面
                    // applyUrl is set only when a type-5 item is present.
                    hashMap.put("applyUrl", bean.getUrl());
                    break;
            }
        }
        // The work video is added only when it has a URL, after all type-2 entries; a cover with
        // no type-3 video is dropped.
        if (!StringUtils.isEmpty(videoEntity.getUrl())) {
            workList.add(videoEntity);
        }

        // The avatar and user name come from app configuration through String casts.
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        hashMap.put("playerWorkString", gson.toJson(workList));
        hashMap.put("playerViewString", gson.toJson(viewResults));
        hashMap.put("actId", actId + "");
        hashMap.put("siteId", "64");
        hashMap.put("userAvatar", headicon);
        hashMap.put("userName", (String) AppContext.getApp().getConValue("userName"));
        hashMap.put("phone", phone);
        hashMap.put("workName", workName);
        hashMap.put("workDescription", workDescription);
        hashMap.put("videoWorkName", videoWorkName);
        hashMap.put("videoWorkDescription", "");
        // The model URL-encodes, encrypts and posts this map, then reports through signSuccess or
        // uplodError.
        model.uploadData(hashMap);
    }

    @Override
    public void getTokenError() {
        view.getTokenError();
    }

    @Override
    public void uplodError(int code, String message) {
        // Passes the code and message on to the view's uplaodError.
        view.uplaodError(code, message);
    }

    @Override
    public void signSuccess() {
        view.signSuccess();
    }

    @Override
    public void checkSign(String actId) {
        model.checkSign(actId);
    }

    @Override
    public void checkError(String message) {
        view.checkError(message);
    }

    @Override
    public void checkSuccess() {
        view.checkSuccess();
    }
}
