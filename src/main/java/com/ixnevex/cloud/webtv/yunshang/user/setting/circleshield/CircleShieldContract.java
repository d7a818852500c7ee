/*
 * Contract for the circle shield list. The presenter forwards list, block and unblock requests to
 * the model, and the model reports back to the presenter. The presenter sorts list errors into
 * network or general errors for the view. The ImageView passed into block and unblock is carried
 * through to the success callback, so the view gets back the status icon it handed in.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * 圈子屏蔽名单：加载名单、屏蔽/解除屏蔽。
 */
public interface CircleShieldContract {

    interface CircleShieldModel {

        void getShieldList();

        void doBlock(String username, ImageView status);

        void undoBlock(String username, ImageView status);
    }

    interface CircleShieldView {

        void getListSuccess(List<CircleHomeBean.User> list);

        void setNetError(String error);

        void setError(String error);

        void blockSuccess(String msg, ImageView status);

        void blockError(String msg);

        void unBlockSuccess(String msg, ImageView status);

        void unBlockError(String msg);
    }

    interface CircleShieldPresenter {

        void getShieldList();

        void doBlock(String username, ImageView status);

        void undoBlock(String username, ImageView status);

        void getListError(int code, String msg);

        void getListSuccess(List<CircleHomeBean.User> list);

        void blockError(String msg);

        void blockSuccess(String msg, ImageView status);

        void unBlockError(String msg);

        void unBlockSuccess(String msg, ImageView status);
    }
}
