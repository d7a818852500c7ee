/*
 * Presenter for the message screen with no logic of its own. It forwards getMessage and domark to
 * a MessageModel, and relays the model's two fetch callbacks to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.user.message;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

public class MessagePresenter implements MessageContract.MessagePresenter {
    private MessageContract.MessageView mView;
    private MessageModel mModel;

    MessagePresenter(MessageContract.MessageView view) {
        mView = view;
        // The model is given this presenter so that its fetch results can reach the callbacks
        // below.
        mModel = new MessageModel(this);
    }

    @Override
    public void getMessage(String username, String lastDate) {
        mModel.getMessage(username, lastDate);
    }

    @Override
    public void domark(String username) {
        mModel.domark(username);
    }

    @Override
    public void getMessageError(int code, String msg) {
        mView.getMessageError(code, msg);
    }

    @Override
    public void getMessageSuccess(List<MessageDetailBean> list) {
        mView.getMessageSuccess(list);
    }
}
