/*
 * Declares the three roles of the volunteer list. The view receives lists, volunteer status and
 * errors. The presenter both starts requests (getList, doSearch, getOrgList, getIsVolunteer) and
 * passes results to the view through same-named set methods. The model declares the same request
 * methods. Pages travel as strings, and isLoadMore says whether a result is appended to the shown
 * list or replaces it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public interface PracticeVolunteerContract {
    interface PracticeVolunteerView{
        void setList(List<PracticeVolunteerBean> beans,boolean isLoadMore);
        void setSearchList(List<PracticeVolunteerBean> beans,boolean isLoadMore);
        void setIsVolunteer(PracticeIsVolunteerBean bean);
        void setError(String message, boolean isLoadMore);
    }

    interface PraciceVolunteerPresenter{
        void getList(String page);
        void doSearch(String keyword,String page, String orgId);
        void getIsVolunteer(String phone);
        void setList(List<PracticeVolunteerBean> beans,boolean isLoadMore);
        void setSearchList(List<PracticeVolunteerBean> beans,boolean isLoadMore);
        void setIsVolunteer(PracticeIsVolunteerBean bean);
        void setError(String message, boolean isLoadMore);
        void getOrgList(String orgId, String page);

    }

    interface PracticeVolunteerModel{
        void getList(String page);
        void doSearch(String keyword,String page, String orgId);
        void getIsVolunteer(String phone);
        void getOrgList(String orgId, String page);
    }
}
