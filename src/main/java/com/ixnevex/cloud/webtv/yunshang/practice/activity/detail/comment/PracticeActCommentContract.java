/*
 * Defines the three roles of the comment screen: the view shows results, the presenter forwards
 * requests down and results up, and the model makes the network calls. The presenter repeats the
 * view's callbacks so the model can report through it without knowing the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCommentBean;

import java.util.List;

public interface PracticeActCommentContract {
    interface PracticeActCommentView{
        void commentError(String message);

        void commentSuccess(String message);

        void setCommentList(List<PracticeCommentBean> datas, boolean isLoadMore);

        void setCommentError(String errorText, boolean isLoadMore);
    }
    interface PracticeActCommentPresenter{
        void getCommentList(String id, String page);

        /**
         * phone identifies the commenter; the activity passes the stored user name here.
         */
        void addComment(String id,String phone,String content);

        void commentError(String message);

        void commentSuccess(String message);

        void setCommentList(List<PracticeCommentBean> datas, boolean isLoadMore);

        void setCommentError(String errorText, boolean isLoadMore);
    }
    interface PracticeActCommentModel{
        void getCommentList(String id, String page);

        void addComment(String id,String phone,String content);
    }
}
