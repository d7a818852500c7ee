package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 街道排行榜 fragment：占位，字段与点击方法对应 PracticeRankFragment_ViewBinding，待本页的任务实现。
 */
public class PracticeRankFragment extends BaseFragment implements PracticeRankContract.PracticeRankView {
    ImageView rankHeadTwo;
    TextView rankNameTwo;
    TextView rankScoreTwo;
    ImageView rankHeadOne;
    TextView rankNameOne;
    TextView rankScoreOne;
    ImageView rankHeadThree;
    TextView rankNameThree;
    TextView rankScoreThree;
    RecyclerView recycleView;
    LinearLayout rankTwoLayout;
    LinearLayout rankOneLayout;
    LinearLayout rankThreeLayout;
    LoadingLayout loadMask;
    ImageView backBtn;

    public void onViewClicked(View view) {
    }

    @Override
    public void setList(List<PracticeListBean> list) {
    }

    @Override
    public void setError(String message) {
    }
}
