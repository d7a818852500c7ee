/*
 * Shows a volunteer's score bill for one chosen year and month, with a drop-down picker for each.
 * onCreate reads the volunteer id, builds both adapters and the year and month choices, then
 * requests the current month. A single picker list, dateList, is refilled from yearList or
 * monthList when the year or month header is tapped. The right-hand arrow image on each header
 * records whether its picker is open. Picking an entry stores sYear or sMonth, closes the picker,
 * shows the loading mask and requests the bill again; the presenter answers through setList or
 * setError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreBillBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

@Route("practice_score_bill")
public class PracticeScoreBillActivity extends BaseActivity implements PracticeScoreBillContract.PracticeScoreBillView {

    @BindView(R.id.recycle_date)
    RecyclerView recycleDate;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Bound to mDataList, which setList replaces in place.
     */
    private CommonAdapter commonAdapter;
    private List<PracticeScoreBillBean> mDataList = new ArrayList<>();
    /**
     * Bound to dateList, the one list the picker shows. Its contents are swapped between the year
     * and month entries.
     */
    private CommonAdapter dateAdapter;
    private List<PracticeBillDateBean> dateList = new ArrayList<>();
    /**
     * These keep their own checked flags, so the last choice is still highlighted when a picker is
     * reopened.
     */
    private List<PracticeBillDateBean> yearList = new ArrayList<>();
    private List<PracticeBillDateBean> monthList = new ArrayList<>();
    private PracticeScoreBillPresenter mPresenter;
    private Drawable[] yeardrawables;
    private Drawable[] monthdrawables;
    /**
     * The query values hold the number only, without the 年 or 月 suffix.
     */
    private String sYear;
    private String sMonth;
    /**
     * Used both as the query key and to decide the sign of transfer rows.
     */
    private String volId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score_bill);
        // The light status bar flag exists only from API 23 (M). It gives dark icons on the white
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come before initView and setListener, because both use the bound views.
        ButterKnife.bind(this);
        volId = getIntent().getStringExtra("id");
        mPresenter = new PracticeScoreBillPresenter(this);
        initView();
        setListener();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The mask starts in Success so the empty layout shows while the first request is in
        // flight.
        loadMask.setStatus(LoadingLayout.Success);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleDate.setLayoutManager(new LinearLayoutManager(this));
        // The checked entry is drawn in the base color with its tag visible; all others are black
        // with no tag.
        dateAdapter = new CommonAdapter<PracticeBillDateBean>(this, R.layout.item_practice_bill_date, dateList) {
            @Override
            protected void convert(ViewHolder holder, PracticeBillDateBean data, int position) {
                holder.setText(R.id.date, data.getDate());
                if (data.isIschecked()) {
                    holder.setTextColorRes(R.id.date, R.color.global_base);
                    holder.setVisible(R.id.tag, true);
                } else {
                    holder.setTextColorRes(R.id.date, R.color.global_black_lv1);
                    holder.setVisible(R.id.tag, false);
                }
            }
        };
        recycleDate.setAdapter(dateAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<PracticeScoreBillBean>(this, R.layout.item_practice_score_bill, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeScoreBillBean data, int position) {
                holder.setText(R.id.date, DateUtils.practiceSignFormat(data.getTime()));
                // Exchange rows spend points and show a minus sign. Check rows earn points and
                // show a plus sign. Transfer rows get their sign from the receiver test below.
                switch (data.getType()) {
                    case "exchange":
                        holder.setText(R.id.content, data.getExchange().getDetail());
                        holder.setText(R.id.score, "-" + data.getExchange().getScore() + "分");
                        break;
                    case "check":
                        holder.setText(R.id.content, data.getCheck().getDetail());
                        holder.setText(R.id.score, "+" + data.getCheck().getScore() + "分");
                        break;
                    case "transfer":
                        holder.setText(R.id.content, data.getTransfer().getSender() + "赠送积分给" + data.getTransfer().getReceiver());
                        // If the receiver id equals volId, the points came in. For example, with
                        // volId "12" and receiver "12", a score of 5 shows "+5分"; a sender's row
                        // shows "-5分". If the "id" extra was missing, volId is null, equals is
                        // always false, and every transfer shows minus.
                        if (data.getTransfer().getReciverVolid().equals(volId)) {
                            holder.setText(R.id.score, "+" + data.getTransfer().getScore() + "分");
                        } else {
                            holder.setText(R.id.score, "-" + data.getTransfer().getScore() + "分");
                        }
                        break;
                }
            }
        };
        recycleView.setAdapter(commonAdapter);
        Calendar instance = Calendar.getInstance();
        int iyear = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January, 0, becomes 1.
        int imonth = instance.get(Calendar.MONTH) + 1;
        year.setText(iyear + "年");
        month.setText(imonth + "月");
        sYear = String.valueOf(iyear);
        sMonth = String.valueOf(imonth);
        // Builds eleven entries from iyear down to iyear-10. Only the first, the current year,
        // starts checked, and every entry is marked as a year.
        for (int i = 0; i < 11; i++) {
            if (i == 0) {
                yearList.add(new PracticeBillDateBean((iyear - i) + "年", true, true));
            } else {
                yearList.add(new PracticeBillDateBean((iyear - i) + "年", false, true));
            }
        }
        // Builds labels 1月 to 12月. The entry at index imonth-1 starts checked, so month 3 checks
        // index 2.
        for (int i = 0; i < 12; i++) {
            if (i == imonth - 1) {
                monthList.add(new PracticeBillDateBean((i + 1) + "月", true, false));
            } else {
                monthList.add(new PracticeBillDateBean((i + 1) + "月", false, false));
            }
        }

        // The first load uses the current year and month.
        mPresenter.getList(volId, sYear, sMonth);
    }

    private void setListener() {
        // A retry repeats the last chosen year and month.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getList(volId, sYear, sMonth);
            }
        });
        dateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked entry's isYear tells which list dateList currently holds. Its
                // position equals the index in yearList or monthList, because dateList was filled
                // from that list in the same order.
                if (dateList.get(position).isYear()) {
                    for (int i = 0; i < yearList.size(); i++) {
                        if (position == i) {
                            yearList.get(i).setIschecked(true);
                            // dateList.addAll copied references, so these are the same objects as
                            // in yearList. The new checked state therefore lasts after the picker
                            // is refilled.
                            dateList.get(i).setIschecked(true);
                        } else {
                            yearList.get(i).setIschecked(false);
                            dateList.get(i).setIschecked(false);
                        }
                    }
                    // Strips the suffix, so "iyear年" becomes just the number for the query.
                    sYear = dateList.get(position).getDate().replace("年", "");
                    year.setText(dateList.get(position).getDate());
                    yeardrawables = year.getCompoundDrawables();
                    // Comparing constant states tells which arrow image is showing. If the up
                    // arrow shows, meaning the picker is open, it is set back to down.
                    // requireNonNull throws if the drawable has no constant state.
                    if (Objects.requireNonNull(yeardrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                        year.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    }
                } else {
                    for (int i = 0; i < monthList.size(); i++) {
                        if (position == i) {
                            monthList.get(i).setIschecked(true);
                            dateList.get(i).setIschecked(true);
                        } else {
                            monthList.get(i).setIschecked(false);
                            dateList.get(i).setIschecked(false);
                        }
                    }
                    monthdrawables = month.getCompoundDrawables();
                    if (Objects.requireNonNull(monthdrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                        month.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    }

                    // For example, "3月" becomes "3".
                    sMonth = dateList.get(position).getDate().replace("月", "");
                    month.setText(dateList.get(position).getDate());
                }
                // Redraws the highlights, closes the picker, shows loading and reloads with both
                // the current sYear and sMonth.
                dateAdapter.notifyDataSetChanged();
                dateLayout.setVisibility(View.GONE);
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getList(volId, sYear, sMonth);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeScoreBillBean> list) {
        // Replaces the list instead of appending to it, since each request covers one whole month.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // The network check comes first, so the offline message wins over any msg. After that,
        // messages containing 暂无 get the empty-content image and all others get the error image.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(msg);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    /**
     * A tap outside closes whichever picker is open. A tap on a header resets the other header's
     * arrow and toggles its own picker. That lets the year and month pickers switch directly
     * without closing first.
     */
    @OnClick({R.id.outside, R.id.year, R.id.month, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.outside:
                yeardrawables = year.getCompoundDrawables();
                monthdrawables = month.getCompoundDrawables();
                if (Objects.requireNonNull(monthdrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                    month.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                }
                if (Objects.requireNonNull(yeardrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                    year.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                }
                dateLayout.setVisibility(View.GONE);
                break;
            case R.id.year:
                yeardrawables = year.getCompoundDrawables();
                monthdrawables = month.getCompoundDrawables();
                if (Objects.requireNonNull(monthdrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                    month.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                }
                // A down arrow means the picker is closed, so it opens: the arrow flips up and
                // dateList is refilled from yearList before showing. Otherwise the picker closes.
                if (Objects.requireNonNull(yeardrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_down_icon).getConstantState())) {
                    year.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_up_icon), null);
                    dateList.clear();
                    dateList.addAll(yearList);
                    dateAdapter.notifyDataSetChanged();
                    dateLayout.setVisibility(View.VISIBLE);
                } else {
                    year.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    dateLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.month:
                yeardrawables = year.getCompoundDrawables();
                monthdrawables = month.getCompoundDrawables();
                if (Objects.requireNonNull(yeardrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                    year.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                }
                // Mirrors the year branch, but refills dateList from monthList.
                if (Objects.requireNonNull(monthdrawables[2].getConstantState()).equals(getResources().getDrawable(R.drawable.practice_arrow_down_icon).getConstantState())) {
                    month.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_up_icon), null);
                    dateList.clear();
                    dateList.addAll(monthList);
                    dateAdapter.notifyDataSetChanged();
                    dateLayout.setVisibility(View.VISIBLE);
                } else {
                    month.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    dateLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * A picker entry holds a label with its 年 or 月 suffix, a checked flag, and isYear, which tells
     * the click handler which list the entry came from.
     */
    class PracticeBillDateBean implements Serializable {
        private String date;
        private boolean ischecked;
        private boolean isYear;

        PracticeBillDateBean(String date, boolean ischecked, boolean isYear) {
            this.date = date;
            this.ischecked = ischecked;
            this.isYear = isYear;
        }

        boolean isYear() {
            return isYear;
        }

        public void setYear(boolean year) {
            isYear = year;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
