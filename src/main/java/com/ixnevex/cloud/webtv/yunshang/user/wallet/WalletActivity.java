/*
 * Wallet screen with two tabs, balance details and withdrawal history, each a fragment stacked in
 * one container. Both fragments are added once in onCreate and switched by show and hide, so each
 * keeps its view and state while hidden. The selected state of the two tab buttons marks which
 * fragment is visible.
 */
package com.ixnevex.cloud.webtv.yunshang.user.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.user.money.MoneyFragment;
import com.ixnevex.cloud.webtv.yunshang.user.putforwardhistory.FforwardHistoryFragment;

/**
 * 我的钱包（路由 waller）：零钱明细与提现记录两个页签。
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both fragments are created once in onCreate and reused on every tab switch.
     */
    private Fragment money;
    private Fragment history;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.wallet_money).setOnClickListener(this);
        findViewById(R.id.wallet_history).setOnClickListener(this);
        money = new MoneyFragment();
        history = new FforwardHistoryFragment();
        // Both fragments go into the same container and history is hidden at once, so the balance
        // tab shows first, matching the selected flag set just below.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, money)
                .add(R.id.fragment_layout, history)
                .hide(history)
                .commit();
        findViewById(R.id.wallet_money).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the balance tab, which here means the history tab, shows
        // history; the two selected flags are always set opposite to each other.
        boolean showMoney = v.getId() == R.id.wallet_money;
        findViewById(R.id.wallet_money).setSelected(showMoney);
        findViewById(R.id.wallet_history).setSelected(!showMoney);
        getSupportFragmentManager().beginTransaction()
                .show(showMoney ? money : history)
                .hide(showMoney ? history : money)
                .commit();
    }
}
