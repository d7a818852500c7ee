/*
 * Shows one practice order that arrives as the intent extra "bean": its text, address, type names,
 * a status icon, an optional linked activity and an optional image grid. onCreate must bind the
 * views before reading the bean, because initView writes straight into the bound fields. Tapping a
 * grid image opens a full-screen browser over all of the order's image URLs, starting at the
 * tapped position. The "more" button routes to the linked activity's detail page. The nested
 * Adapter fills the grid from Image objects built out of the order's own image entries.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.Image;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.ixnevex.cloud.webtv.yunshang.view.NineGridLayout.NineAdapter;
import com.ixnevex.cloud.webtv.yunshang.view.NineGridLayout.NineLayout;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿点单详情Activity
 */
@Route(value = "practice_order_detail")
public class PracticeOrderDetailActivity extends BaseActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.nine_layout)
    NineLayout nineLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.act_layout)
    RelativeLayout actLayout;

    /**
     * The order being shown. It is read from the intent in onCreate and never replaced, so
     * initView and the click handlers all see the same bean.
     */
    private PracticeOrderBean mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_order_detail);
        // On API 23 and later the status bar is made white with dark icons;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run before initView, because the bound fields are null until this call.
        ButterKnife.bind(this);
        // Callers must put a PracticeOrderBean under "bean", since initView reads it at once.
        mData = (PracticeOrderBean) this.getIntent().getSerializableExtra("bean");
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        content.setText(mData.getDetail());
        address.setText("地址：" + mData.getAddress());
        // For example, parent type "Education" and type "Tutoring" show as "Education·Tutoring".
        typeName.setText(mData.getParentTypeName() + "·" + mData.getTypeName());
        // Statuses 0 to 3 each have their own icon. Any other value, for example 7, falls back to
        // the same going icon as status 2.
        switch (mData.getStatus()) {
            case 0:
                status.setImageResource(R.drawable.practice_order_wait_icon);
                break;
            case 1:
                status.setImageResource(R.drawable.practice_order_refuse_icon);
                break;
            case 2:
                status.setImageResource(R.drawable.practice_order_going_icon);
                break;
            case 3:
                status.setImageResource(R.drawable.practice_order_ready_icon);
                break;
            default:
                status.setImageResource(R.drawable.practice_order_going_icon);
                break;
        }
        // An activity id of 0 counts as no linked activity, the same as a null activity, so the
        // row is hidden.
        if (mData.getActivity() == null || mData.getActivity().getId() == 0) {
            actLayout.setVisibility(View.GONE);
        } else {
            actLayout.setVisibility(View.VISIBLE);
            actTitle.setText(mData.getActivity().getName());
        }
        // The grid is hidden when there are no images. Otherwise it shows one cell per image with
        // a gap of 10.
        if (mData.getImages() == null || mData.getImages().size() <= 0) {
            nineLayout.setVisibility(View.GONE);
        } else {
            nineLayout.setVisibility(View.VISIBLE);
            nineLayout.setGap(10);
            List<Image> mDatas = initDatas(mData.getImages());
            Adapter mAdapter = new Adapter(this, mDatas);
            nineLayout.setAdapter(mAdapter);
            nineLayout.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
                @Override
                public void onItemClick(View view, int currentPosition) {
                    // The URL list is rebuilt from mData on every tap, in the same order as the
                    // grid, so currentPosition indexes straight into it.
                    ArrayList<String> mBrowserDatas = new ArrayList<String>();
                    for (int i = 0; i < mData.getImages().size(); i++) {
                        mBrowserDatas.add(mData.getImages().get(i).getUrl());
                    }
                    MNImageBrowser.showImageBrowser(PracticeOrderDetailActivity.this, view, currentPosition, mBrowserDatas);
                }
            });
        }
    }

    @OnClick({R.id.back_btn, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.more:
                // userName is read from the app context's stored values and passed on together
                // with the linked activity's id and name.
                String userName = (String) AppContext.getApp().getConValue("userName");
                // The numeric activity id is sent as its decimal text, so 42 is sent as "42".
                Router.build("practice_act_detail")
                        .with("id", mData.getActivity().getId()+"")
                        .with("userName", userName)
                        .with("title", mData.getActivity().getName())
                        .go(PracticeOrderDetailActivity.this);
                break;
        }
    }

    /**
     * Grid adapter over Image objects; it reads the list it passed to the NineAdapter constructor.
     */
    class Adapter extends NineAdapter {

        public Adapter(Context context, List<Image> list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells.
            return list == null ? 0 : list.size();
        }

        @Override
        public String getUrl(int i) {
            // Returns null for a missing item, for example when the list is null, instead of
            // casting it.
            return getItem(i) == null ? null : ((Image) getItem(i)).getUrl();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids because the images carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView) {

            // A new ImageView is made on every call and convertView is ignored, so no cell view is
            // reused.
            ImageView view = new ImageView(PracticeOrderDetailActivity.this);
            // Loads the URL center-cropped with corners rounded by GlideRoundTransform(4), and
            // shows the default cover if loading fails.
            Glide.with(PracticeOrderDetailActivity.this)
                    .load(list.get(position).getUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_normal_default)
                            .centerCrop()
                            .optionalTransform(new GlideRoundTransform(4)))
                    .into(view);
            return view;
        }
    }

    /**
     * Copies each order image's URL into a new Image with width and height 0. A list of 3 entries
     * gives 3 Images in the same order, which keeps grid positions in line with the browser's URL
     * list.
     */
    private List<Image> initDatas(List<PracticeOrderBean.Image> list) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(new Image(list.get(i).getUrl(), 0, 0));
        }
        return images;
    }

}
