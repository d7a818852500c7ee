/*
 * Shows a ranking for one institution: the first three entries go into fixed podium slots with
 * logo, name and score, and any further entries fill a RecyclerView numbered from 4. onCreateView
 * shows the loading state and asks the presenter for the list; the presenter answers through
 * setList or setError, each of which updates the loading mask. topList keeps the podium entries so
 * that a tap on a podium head can open the matching detail screen with the same institution id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵地排行：前三名（头像、名称、分数）与其后的排名列表。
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

    /**
     * Institution id set by newInstance; it is used for the request and forwarded to the detail
     * screen.
     */
    private String instId;
    private PracticeRankPresenter mPresenter;
    /**
     * The first (up to three) entries of the last list received; openStreet indexes into it.
     */
    private List<PracticeListBean> topList = new ArrayList<>();
    /**
     * Entries after the podium; the adapter holds this same list, so it is cleared and refilled
     * rather than replaced.
     */
    private List<PracticeListBean> restList = new ArrayList<>();
    private CommonAdapter adapter;

    public static PracticeRankFragment newInstance(String instId) {
        PracticeRankFragment fragment = new PracticeRankFragment();
        fragment.instId = instId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_rank, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter = new CommonAdapter<PracticeListBean>(getContext(), R.layout.item_practice_rank, restList) {
            @Override
            protected void convert(ViewHolder holder, PracticeListBean bean, int position) {
                // Adapter position 0 is the fourth overall rank, hence the offset of 4: position 2
                // shows as "6  name".
                holder.setText(R.id.title, (position + 4) + "  " + bean.getName());
                holder.setText(R.id.act_num, bean.getScore() + " 分");
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new PracticeRankPresenter(this);
        mPresenter.getList(instId);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                getActivity().finish();
                break;
            case R.id.rank_head_one:
                openStreet(0);
                break;
            case R.id.rank_head_two:
                openStreet(1);
                break;
            case R.id.rank_head_three:
                openStreet(2);
                break;
        }
    }

    private void openStreet(int rank) {
        // Guard for lists shorter than three: with two entries, a tap on the third head does
        // nothing.
        if (rank < topList.size()) {
            PracticeListBean bean = topList.get(rank);
            // The numeric id becomes a string by concatenation with an empty string before being
            // passed as streetId.
            Router.build("practice_street_detail").with("streetId", bean.getId() + "").with("id", instId).with("title", bean.getName()).go(this);
        }
    }

    @Override
    public void setList(List<PracticeListBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        LinearLayout[] layouts = {rankOneLayout, rankTwoLayout, rankThreeLayout};
        ImageView[] heads = {rankHeadOne, rankHeadTwo, rankHeadThree};
        TextView[] names = {rankNameOne, rankNameTwo, rankNameThree};
        TextView[] scores = {rankScoreOne, rankScoreTwo, rankScoreThree};
        topList.clear();
        // Takes min(3, size) entries: for a list of five, entries 0 to 2 go to the podium and 3 to
        // 4 to restList below. An empty list hides all three slots and leaves the list empty.
        topList.addAll(list.subList(0, Math.min(3, list.size())));
        for (int i = 0; i < 3; i++) {
            // Unused slots become INVISIBLE rather than GONE, so they keep their space in the
            // layout.
            layouts[i].setVisibility(i < topList.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < topList.size()) {
                names[i].setText(topList.get(i).getName());
                scores[i].setText(topList.get(i).getScore() + " 分");
                Glide.with(this).load(topList.get(i).getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default)).into(heads[i]);
            }
        }
        restList.clear();
        // Starting at topList.size() splits the input between podium and list with no overlap and
        // no gap.
        restList.addAll(list.subList(topList.size(), list.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        // Messages containing 暂无 get the empty-content image; any other message gets the error
        // image.
        loadMask.setErrorImage(message.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
        loadMask.setErrorText(message);
    }
}
