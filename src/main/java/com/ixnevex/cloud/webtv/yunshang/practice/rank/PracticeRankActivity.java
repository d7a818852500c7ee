/*
 * Host screen that adds a PracticeRankFragment to its fragment_layout container, passing the "id"
 * string extra from the launching intent as the fragment's institution id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 阵地排行（路由 practice_rank，extra id 为机构 id）：PracticeRankFragment 的宿主。
 */
@Route("practice_rank")
public class PracticeRankActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_rank);
        // The intent extra is read once here and handed on unchanged; the fragment does its own
        // loading.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, PracticeRankFragment.newInstance(getIntent().getStringExtra("id")))
                .commit();
    }
}
