/*
 * Declares the three roles of the order screen: the view the activity implements, a model that
 * performs the requests, and a presenter. The presenter declares the model's request methods
 * (getTypeList, upload, getToken) together with result methods matching the view's callbacks. This
 * lets a request and its outcome be carried between model and view. isCheck travels from getToken
 * through to the token callbacks unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface PracticeOrderContract {

    /**
     * Callbacks the activity receives. In getTokenSuccess and getTokenError, isCheck tells the
     * activity whether a submit is waiting on the token.
     */
    interface PracticeOrderView {

        //设置列表数据
        void setTypeList(List<PracticeOrderListBean> mDataList);

        //列表加载错误
        void setTypeError(String message);

        //上传成功
        void uploadSuccess(String message);

        //上传失败
        void uploadError(String message);

        //获取key值成功
        void getTokenSuccess(UpTokenBean mUpToken, boolean isCheck);

        //获取key值失败
        void getTokenError(boolean isCheck);

    }

    /**
     * Requests toward the backend. In upload, sImg is the comma-separated list of image URLs, or
     * an empty string when there are no photos.
     */
    interface PracticeOrderModel {

        //获取类别
        void getTypeList();

        //上传
        //@param volunteerId    志愿者id
        //@param organizationId 组织id
        //@param sAddr         事件地址
        //@param sContent     事件内容
        //@param sContact     联系人名字
        //@param sTel         联系人电话
        //@param sTypeId       类型id
        //@param sImg         图片地址，用逗号分开
        void upload(String volunteerId, String organizationId, String sAddr, String sContent,
                    String sContact, String sTel, String sTypeId, String sImg);

        //获取上传所需的key值
        void getToken(boolean isCheck);
    }

    /**
     * Combines the model's request methods with result methods that have the same names and
     * arguments as the view's callbacks.
     */
    interface PracticeOrderPresenter {

        //获取类别
        void getTypeList();

        //设置类别列表
        void setTypeList(List<PracticeOrderListBean> body);

        //列表加载错误
        void setTypeError(String message);

        //上传
        //@param volunteerId    志愿者id
        //@param organizationId 组织id
        //@param sAddr         事件地址
        //@param sContent     事件内容
        //@param sContact     联系人名字
        //@param sTel         联系人电话
        //@param sTypeId       类型id
        //@param sImg         图片地址，用逗号分开
        void upload(String volunteerId, String organizationId, String sAddr, String sContent,
                    String sContact, String sTel, String sTypeId, String sImg);

        //上传成功
        void uploadSuccess(String message);

        //上传失败
        void uploadError(String message);

        //获取key值
        void getToken(boolean isCheck);

        //获取key值成功
        void getTokenSuccess(UpTokenBean mUpToken, boolean isCheck);

        //获取key值失败
        void getTokenError(boolean isCheck);
    }
}
