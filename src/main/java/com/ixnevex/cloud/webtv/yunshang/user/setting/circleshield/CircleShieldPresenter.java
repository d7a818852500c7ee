/*
 * Sits between the shield view and a model it builds with itself as the callback. Requests pass
 * straight to the model, and results pass straight to the view. List errors are the one exception:
 * they are split by code.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class CircleShieldPresenter implements CircleShieldContract.CircleShieldPresenter {
    private CircleShieldContract.CircleShieldView mView;
    private CircleShieldModel mModel;

    public CircleShieldPresenter(CircleShieldContract.CircleShieldView view) {
        mView = view;
        // Each presenter owns its model, and that model reports only to this instance.
        mModel = new CircleShieldModel(this);
    }

    @Override
    public void getShieldList() {
        mModel.getShieldList();
    }

    @Override
    public void doBlock(String username, ImageView status) {
        mModel.doBlock(username, status);
    }

    @Override
    public void undoBlock(String username, ImageView status) {
        mModel.undoBlock(username, status);
    }

    @Override
    public void getListError(int code, String msg) {
        // 0 网络异常，1 服务端返回错误
        if (code == 0) {
            mView.setNetError(msg);
        } else {
            mView.setError(msg);
        }
    }

    @Override
    public void getListSuccess(List<CircleHomeBean.User> list) {
        mView.getListSuccess(list);
    }

    @Override
    public void blockError(String msg) {
        mView.blockError(msg);
    }

    @Override
    public void blockSuccess(String msg, ImageView status) {
        mView.blockSuccess(msg, status);
    }

    @Override
    public void unBlockError(String msg) {
        mView.unBlockError(msg);
    }

    @Override
    public void unBlockSuccess(String msg, ImageView status) {
        mView.unBlockSuccess(msg, status);
    }
}
