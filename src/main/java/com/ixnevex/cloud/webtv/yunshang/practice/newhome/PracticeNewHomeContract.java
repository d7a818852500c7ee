/*
 * Declares the three roles of the practice home screen's model-view-presenter split. The view asks
 * the presenter, the presenter asks the model, and the model reports back through the presenter's
 * set methods, which forward to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

public interface PracticeNewHomeContract {

    interface PracticeNewHomeModel {

        void getData(String insId, String phone);

        void getIsVolunteer(String phone);
    }

    interface PracticeNewHomeView {

        void setData(PracticeNewHomeBean bean);

        void setError(String message);

        void setIsVolunteer(PracticeIsVolunteerBean bean);
    }

    interface PracticeNewHomePresenter {

        void getData(String insId, String phone);

        void setData(PracticeNewHomeBean bean);

        void setError(String message);

        void getIsVolunteer(String phone);

        void setIsVolunteer(PracticeIsVolunteerBean bean);
    }
}
