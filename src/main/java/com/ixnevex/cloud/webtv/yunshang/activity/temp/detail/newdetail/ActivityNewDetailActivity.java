/*
 * Hosts one PlayerNewListFragment for the activity named by the "actId" extra, plus a back button
 * that closes the page.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist.PlayerNewListFragment;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 网络活动详情（路由 activity_newdetail，extra actId）：承载选手列表页签。
 */
public class ActivityNewDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // String.valueOf accepts the extra whatever its type, so String and int actId both
            // work; a missing key gives the text "null".
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, PlayerNewListFragment.newInstance(String.valueOf(getIntent().getExtras().get("actId"))))
                    .commit();
        }
    }
}
