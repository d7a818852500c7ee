/*
 * Declares the model, view and presenter roles of the volunteer QR screen: a detail request keyed
 * by volId goes out through getDetail and comes back through setDetail or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.code;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public interface PracticeQRCodeContract {

    interface PracticeQRCodeModel {

        void getDetail(String volId);
    }

    interface PracticeQRCodeView {

        void setDetail(PracticeVolunteerDetailBean bean);

        void setError(String message);
    }

    interface PracticeQRCodePresenter {

        void getDetail(String volId);

        void setDetail(PracticeVolunteerDetailBean bean);

        void setError(String message);
    }
}
