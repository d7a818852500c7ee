/*
 * Contract for the practice home screen in a model–presenter–view split: the model fetches the
 * list, the volunteer status and a count, and the presenter forwards those requests and receives
 * the results through its set methods. The view mirrors those setters. A failed count goes to
 * setCountError, which carries no message, while other errors pass text through setError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCountBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public interface PracticeHomeContract {

    interface PracticeHomeModel {

        void getData(String instId, String phone);

        void getIsVolunteer(String phone);

        void getCount();
    }

    interface PracticeHomePresenter {

        void getData(String instId, String phone);

        void getIsVolunteer(String phone);

        void getCount();

        void setData(PracticeListBean dataBean);

        void setIsVolunteer(PracticeIsVolunteerBean dataBean);

        void setCount(PracticeCountBean dataBean);

        void setError(String error);

        void setCountError();
    }

    interface PracticeHomeView {

        void setData(PracticeListBean dataBean);

        void setIsVolunteer(PracticeIsVolunteerBean dataBean);

        void setCount(PracticeCountBean dataBean);

        void setError(String error);

        void setCountError();
    }
}
