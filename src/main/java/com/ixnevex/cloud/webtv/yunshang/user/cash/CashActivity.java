/*
 * Withdrawal screen. It shows the user's coins and balance in a three-column grid of withdrawal
 * amounts and submits the chosen amount to WeChat. onCreate first builds the grid over the shared
 * limits list, then asks the presenter for the allowed amounts and the user info. Those two
 * replies fill the grid and the account label, and they set realname. Submitting needs both a
 * selected cell and a non-empty realname. realname comes either from the server's user info or
 * from the bind_wechat result. After a successful submit the user info is fetched again so the
 * balance updates.
 */
package com.ixnevex.cloud.webtv.yunshang.user.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAccount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCashLimit;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 提现页（路由 putforward）：当前金币与零钱，可选的提现金额，提现到绑定的微信（未绑定时先去 bind_wechat 绑定）。
 */
public class CashActivity extends BaseActivity implements CashContract.CashView {
    /**
     * Request code for the bind_wechat page; onActivityResult matches on it.
     */
    private static final int BIND_WECHAT = 1;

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

    private CashPresenter mPresenter;
    /**
     * The adapter holds this same list instance, so getSuccess refills it in place rather than
     * replacing it.
     */
    private final List<Integer> limits = new ArrayList<>();
    /**
     * Index into limits of the chosen amount; -1 means nothing is chosen yet, and the commit is
     * blocked in that state.
     */
    private int selected = -1;
    private String userName;
    private String realname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // This must run after setContentView and before any view field below is touched.
        ButterKnife.bind(this);
        cashTitle.setText("提现");
        cashToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // WeChat is checked by default, and "wechat" is the only platform value ever passed to
        // doCommit.
        cashStyleWechat.setChecked(true);
        cashRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this, R.layout.item_cash_money, limits) {
            @Override
            protected void convert(ViewHolder holder, Integer money, int position) {
                holder.setText(R.id.cash_money, money + "元");
                // Only the cell whose position equals selected is drawn as selected. For example,
                // with selected = 1 in [10, 50, 100], only "50元" is highlighted.
                holder.getView(R.id.cash_money).setSelected(position == selected);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selected = position;
                // A full refresh rebinds every cell, which clears the old highlight as well as
                // drawing the new one.
                cashRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        cashRecyclerView.setAdapter(adapter);
        // The user name is read from app-wide config, and the same value is reused for every info
        // and commit request.
        userName = (String) AppContext.getApp().getConValue("userName");
        mPresenter = new CashPresenter(this);
        // The two requests run independently, and either reply may arrive first.
        mPresenter.getCashLimit();
        mPresenter.getInfo(userName);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_account_set:
                Router.build("bind_wechat").requestCode(BIND_WECHAT).go(this);
                break;
            case R.id.cash_commit:
                // The amount is checked before the binding, so with nothing selected the user sees
                // the amount prompt even if WeChat is also unbound.
                if (selected < 0) {
                    showToast("请选择提现金额", 4);
                } else if (StringUtils.isEmpty(realname)) {
                    showToast("请先绑定微信账号", 4);
                } else {
                    showSimpleLoading();
                    // The amount sent is the value at the selected index, not the index itself.
                    // For example, selected = 2 over [10, 50, 100] submits 100. The loading
                    // indicator is dismissed in both docommit callbacks.
                    mPresenter.doCommit(userName, limits.get(selected), "wechat");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name is taken only when the bind page returns result code 200 with an intent. Any
        // other result leaves realname unchanged.
        if (requestCode == BIND_WECHAT && resultCode == 200 && data != null) {
            realname = data.getStringExtra("name");
            cashAccountSet.setText(realname);
        }
    }

    @Override
    public void getError(int code, String msg) {
        showToast(msg, 2);
    }

    @Override
    public void getSuccess(JsonCashLimit.DataBean bean) {
        // The old amounts are cleared first so that a repeated fetch does not append duplicates.
        limits.clear();
        limits.addAll(bean.getLimits());
        cashRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void docommitError(int code, String msg) {
        dismissLoading();
        showToast(msg, 2);
    }

    @Override
    public void docommitSuccess(JsonAccount.DataBean bean) {
        dismissLoading();
        showToast("提现申请已提交", 4);
        // After the request succeeds, the user info is fetched again so the displayed coins,
        // balance and realname reflect the withdrawal.
        mPresenter.getInfo(userName);
    }

    @Override
    public void getInfoError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void getInfoSuccess(IntegralUserInfoBeanClass.DataBean bean) {
        cashCurrent.setText("金币：" + bean.getCoin() + "   零钱：" + bean.getMoney() + "元");
        // The server's realname overwrites any name set from the bind page. An empty value shows
        // "去绑定" and blocks the commit again.
        realname = bean.getRealname();
        cashAccountSet.setText(StringUtils.isEmpty(realname) ? "去绑定" : realname);
    }
}
