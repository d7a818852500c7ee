package com.ixnevex.cloud.webtv.yunshang.user.cash;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAccount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCashLimit;

/**
 * 提现页（路由 putforward）：占位，字段与点击方法对应 CashActivity_ViewBinding，待本页的任务实现。
 */
public class CashActivity extends BaseActivity implements CashContract.CashView {
    TextView cashTitle;
    Toolbar cashToolbar;
    TextView cashCurrent;
    RadioGroup cashStyleRadioGroup;
    TextView cashAccountSet;
    RecyclerView cashRecyclerView;
    TextView cashTip1;
    TextView cashTip2;
    TextView cashTip4;
    RelativeLayout rootLayout;
    TextView cashTip3;
    CardView cashNumCard;
    RadioButton cashStyleWechat;

    public void onViewClicked(View view) {
    }

    @Override
    public void getError(int code, String msg) {
    }

    @Override
    public void getSuccess(JsonCashLimit.DataBean bean) {
    }

    @Override
    public void docommitError(int code, String msg) {
    }

    @Override
    public void docommitSuccess(JsonAccount.DataBean bean) {
    }

    @Override
    public void getInfoError(String msg) {
    }

    @Override
    public void getInfoSuccess(IntegralUserInfoBeanClass.DataBean bean) {
    }
}
