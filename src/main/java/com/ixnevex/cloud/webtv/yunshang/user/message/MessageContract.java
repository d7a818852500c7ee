/*
 * Declares the contract for the message screen: fetching messages page by page after a given date,
 * and marking all of a user's messages as read. Only fetching reports back, with a success or
 * error callback on the presenter that is repeated on the view. Marking has no callback.
 */
package com.ixnevex.cloud.webtv.yunshang.user.message;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

/**
 * 我的消息：历史消息（按日期分页）、全部标为已读。
 */
public interface MessageContract {

    interface MessageModel {

        void getMessage(String username, String lastDate);

        void domark(String username);
    }

    interface MessageView {

        void getMessageError(int code, String msg);

        void getMessageSuccess(List<MessageDetailBean> list);
    }

    interface MessagePresenter {

        void getMessage(String username, String lastDate);

        void domark(String username);

        void getMessageError(int code, String msg);

        void getMessageSuccess(List<MessageDetailBean> list);
    }
}
