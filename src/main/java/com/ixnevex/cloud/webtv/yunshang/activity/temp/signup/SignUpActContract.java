/*
 * Groups the three roles of the activity sign-up screen as nested interfaces: a model with four
 * request methods, a view that receives results and errors, and a presenter that both starts
 * requests and takes their outcomes. The presenter's error callback carries a numeric code, while
 * the view's error callbacks take only a message.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewOptionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerResultBean;
import com.ixnevex.cloud.webtv.yunshang.entity.QiniuTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

/**
 * 活动报名：报名表单项、七牛上传凭证、是否已报名、提交报名。
 */
public interface SignUpActContract {

    interface SignUpActModel {

        void getActView(int actId);

        void getQiuniuToken();

        /**
         * Submission data reaches the model only as a string-to-string map, so every value sent
         * must already be text.
         */
        void uploadData(HashMap<String, String> map);

        void checkSign(String actId);
    }

    interface SignUpActView {

        void onError(String message);

        void onEmpty();

        void onSuccess(List<ActivityViewBean> data);

        void getTokenSuccess(QiniuTokenBean data);

        /**
         * 报名封面所在表单项的 id
         */
        int getApplyViewId();

        void getTokenError();

        void uplaodError(int code, String message);

        void signSuccess();

        void checkError(String message);

        void checkSuccess();
    }

    interface SignUpActPresenter {

        void onError(int code, String message);

        void onSuccess(List<ActivityViewBean> data);

        void getActViews(int actId);

        String getOptionStr(List<String> list);

        String getOptioinIds(List<String> names, List<ActivityViewOptionBean> optionBeans);

        void getTokenSuccess(QiniuTokenBean data);

        void getToken();

        void combinationData(List<PlayerResultBean> viewResults, List<UploadBean> data, int actId,
                String workName, String workDescription, String phone, String videoWorkName);

        void getTokenError();

        void uplodError(int code, String message);

        void signSuccess();

        /**
         * Takes the activity id as a String, unlike getActViews, which takes an int.
         */
        void checkSign(String actId);

        void checkError(String message);

        void checkSuccess();
    }
}
