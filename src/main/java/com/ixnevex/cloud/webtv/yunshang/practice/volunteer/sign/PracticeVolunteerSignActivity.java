package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 志愿者/团体申请与活动报名页（路由 practice_volunteer_sign）：占位，字段与点击方法对应 PracticeVolunteerSignActivity_ViewBinding，待本页的任务实现。
 */
public class PracticeVolunteerSignActivity extends BaseActivity implements PracticeVolunteerSignContract.PracticeVolunteerSignView {
    TextView title;
    EditText name;
    RadioGroup sex;
    RadioGroup type;
    TextView phone;
    EditText address;
    Spinner politicalSpinner;
    TextView organization;
    LinearLayout table2;
    RecyclerView recycleView;
    CardView table3;
    LoadingLayout loadMask;
    TextView more;
    CardView table5;
    RecyclerView recycleView2;
    LoadingLayout loadMask2;
    TextView more2;
    RoundedImageView headIcon;
    RelativeLayout headLayout;
    LinearLayout table4;
    CheckBox contractCheck;
    RelativeLayout contactLayout;
    TextView install;
    TextView addContract;
    RecyclerView contactRv;
    EditText teamName;
    EditText summary;
    EditText workPlace;

    public void onViewClicked(View view) {
    }

    @Override
    public void signSuccess(String message) {
    }

    @Override
    public void signFailure(List<ContractBean> contracts, String error) {
    }

    @Override
    public void setList(List<PracticeListBean> list) {
    }

    @Override
    public void setError(String error) {
    }

    @Override
    public void getTagSuccess(PracticeSignBean bean) {
    }

    @Override
    public void getTagFailure(String error) {
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isHead) {
    }

    @Override
    public void getTokenError(boolean isHead) {
    }

    @Override
    public void getTeamTagSuccess(List<PracticeSignTagBean> list) {
    }

    @Override
    public void getTeamTagError(String error) {
    }

    /**
     * 团体联系人（出错码 305/306 时随失败结果返回的列表元素）
     */
    static class ContractBean {
    }
}
