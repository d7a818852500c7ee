/*
 * Declares the three roles of the paged news list. The view shows results, the model fetches one
 * batch for a section, and the presenter both starts fetches and receives the model's outcomes to
 * pass on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * 新闻列表：按栏目分页（页码或新闻 id 游标）取新闻。
 */
public interface NewsListContract {

    interface NewsListModel {

        void getDatas(String sectionId, String pageOrCursor);
    }

    interface NewsListView {

        void setDatas(List<NewsBean> list, boolean isLoadMore);

        void setEmpty(String emptyText);

        void setNetError(String netError);

        void showMessage(String message);

        void showLog(String message);

        void setError(String errorText);

        void setHeaderError();

        void setHeaderNum(int num);

        void setAdvData(List<AdvHomeBean> data);

        void setAdvError(String error);
    }

    /**
     * Its result methods mirror part of the view's, so the model can report to the presenter with
     * the same names the view uses.
     */
    interface NewsListPresenter {

        /**
         * @param pageOrCursor 页码，或上一批最后一条新闻的 id
         */
        void getDatas(String sectionId, String pageOrCursor);

        void setDatas(List<NewsBean> list, boolean isLoadMore);

        void setEmpty(String emptyText);

        void setNetError(String netError);

        void showMessage(String message);

        void showLog(String message);

        void setError(String errorText);
    }
}
