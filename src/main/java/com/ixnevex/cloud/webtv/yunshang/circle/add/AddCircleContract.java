/*
 * Contract that links the add-moment screen, its presenter and its model. The view and the model
 * both call the presenter, which forwards requests to the model and results to the view. The
 * presenter interface therefore carries both sides, plus combinationData and combinationVideoData,
 * which turn an uploaded file list into post data, and a text-only postData overload that takes
 * the tag buffer. AddCircleActivity calls getCheckType with true and goes on to post only when
 * setCheckType receives true.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

/**
 * 发圈子动态：话题标签、审核方式、上传凭证、提交动态、发帖得金币。
 */
public interface AddCircleContract {

    interface AddCircleModel {

        void getTagList();

        /**
         * Posts an already assembled set of form fields.
         */
        void postData(HashMap<String, String> data);

        void getUpToken(boolean camera);

        void getCheckType(boolean isUp);

        void getCoin(String userName);
    }

    interface AddCircleView {

        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> bean);

        void postError(String msg);

        void postSuccess(int id);

        void getTokenError();

        void getTokenSuccess(UpTokenBean bean, boolean camera);

        /**
         * AddCircleActivity treats mode 1 as review-before-publish and shows the awaiting-review
         * message.
         */
        void setCheckType(int mode, boolean isUp);

        void getCoinSuccess(CoinBean coinBean);

        void getCoinFailure(String msg);
    }

    interface AddCirclePresenter {

        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> bean);

        void postError(String msg);

        void postSuccess(int id);

        void getTagList();

        void postData(HashMap<String, String> data);

        void getTokenError();

        void getTokenSuccess(UpTokenBean bean, boolean camera);

        /**
         * AddCircleActivity calls this with type 2 and the uploaded image list.
         */
        void combinationData(String content, String tags, String location, int type, List<UploadBean> list);

        /**
         * AddCircleActivity calls this with type 3 and a list of the video, plus the cover when
         * one exists.
         */
        void combinationVideoData(String content, String tags, String location, int type, List<UploadBean> list);

        void getCheckType(boolean isUp);

        void setCheckType(int mode, boolean isUp);

        void getCoin(String userName);

        void getCoinSuccess(CoinBean coinBean);

        void getCoinFailure(String msg);

        void getToken();

        /**
         * Text-only post; the activity calls it with type 1.
         */
        void postData(String content, StringBuffer tags, String location, int type);
    }
}
