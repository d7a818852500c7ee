/*
 * Shows one points-shop item and lets the user exchange points for it. onCreate reads the item id,
 * volId and userName from the intent, sets up the loading mask and the image list, then asks the
 * presenter for the detail. The presenter passes requests to the model's HTTP calls, whose
 * callbacks come back through the presenter into setDetail, setError, exchangeSuccess or
 * exchangeError. The loading mask holds the screen state: Loading at start, Success once detail
 * arrives, Error on failure, and its reload button repeats the request. After any exchange result,
 * success or failure, the detail is fetched again so stock and counts stay current.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router under this path; the caller supplies the "id", "volId" and "userName"
 * string extras, and volId is compared with "0" when the exchange button is clicked.
 */
@Route("practice_score_shop_detail")
public class PracticeScoreShopDetailActivity extends BaseActivity implements PracticeScoreShopDetailContract.PracticeScoreShopDetailView{
    @BindView(R.id.cover)
    ResizableImageView cover;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.exchange_num)
    TextView exchangeNum;
    @BindView(R.id.stock_num)
    TextView stockNum;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.summary)
    TextView summary;

    /**
     * Created in onCreate; it builds its own model, so this activity is the end point of every
     * request's callback.
     */
    private PracticeScoreShopDetailPresenter mPresenter;

    /**
     * Read once from the intent and passed unchanged to every detail and exchange request.
     */
    private String volId, itemId,userName;
    /**
     * The adapter is built over this same list instance, and setDetail refills it in place, so it
     * must never be reassigned.
     */
    private List<PracticeShopListBean.ShopDetailImage> imgList = new ArrayList<>();
    private CommonAdapter commonAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score_shop_detail);
        ButterKnife.bind(this);
        // On API 23 and above the status bar turns white with dark icons; on older versions the
        // system defaults stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mPresenter = new PracticeScoreShopDetailPresenter(this);

        itemId = getIntent().getStringExtra("id");
        volId = getIntent().getStringExtra("volId");
        userName = getIntent().getStringExtra("userName");

        // initView must run before the first getDetail, because setDetail calls
        // commonAdapter.notifyDataSetChanged and the adapter only exists after initView.
        initView();

        setListener();

        mPresenter.getDetail(itemId);

    }

    private void initView() {
        // The mask stays in Loading until setDetail switches it to Success or setError switches it
        // to Error.
        loadMask.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored in commonAdapter while being attached, so setDetail can notify it
        // later.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeShopListBean.ShopDetailImage>(this, R.layout.item_practice_score_shopping_detail, imgList) {
            @Override
            protected void convert(ViewHolder viewHolder, PracticeShopListBean.ShopDetailImage item, int position) {
                ResizableImageView imageView = viewHolder.getView(R.id.cover);
                // The same default drawable is shown while an image loads and when it fails to
                // load.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default);
                Glide.with(PracticeScoreShopDetailActivity.this).load(item.getUrl()).apply(options).into(imageView);
            }
        });
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading text while the retry runs; setDetail and setError
                // both put the retry text back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(itemId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeShopListBean result) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        RequestOptions options = new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default);
        Glide.with(this).load(result.getItemPic()).apply(options).into(cover);

        // Appending an empty string turns the point value into text.
        score.setText(result.getPoint() + "");
        name.setText(result.getItemName());
        summary.setText(result.getItemDesc());
        exchangeNum.setText(result.getReceipt() + "人已兑换");
        stockNum.setText("库存：" + result.getStock());

        // The exchange button is enabled only when total is at least 1: a total of 0 disables it,
        // a total of 3 enables it.
        if (result.getTotal() < 1) {
            exchangeBtn.setEnabled(false);
        } else {
            exchangeBtn.setEnabled(true);
        }

        // When shop is null the address and phone views are left untouched, so after a reload they
        // keep the text from the previous result.
        if (result.getShop() != null) {
            address.setText("兑换地址：" + result.getShop().getAddress());
            phone.setText("商家电话：" + result.getShop().getPhone());
        }

        // Clearing first stops a reload from appending the same images twice; a null or empty
        // image list hides the whole detail section.
        imgList.clear();
        if (result.getImgs() != null && result.getImgs().size() > 0) {
            detailLayout.setVisibility(View.VISIBLE);
            imgList.addAll(result.getImgs());
        } else {
            detailLayout.setVisibility(View.GONE);
        }
        commonAdapter.notifyDataSetChanged();

    }

    @Override
    public void setError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");

        // A missing network connection takes precedence: the network error image and text replace
        // the message passed in.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
            return;
        }

        // The model's code-202 message contains this marker, so an item with no detail shows the
        // empty-content image rather than the error image.
        if (message.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }

    @Override
    public void exchangeSuccess(String message) {
        showToast(message, 4);
        // Fetching again after success refreshes stock and the exchange count shown on screen.
        mPresenter.getDetail(itemId);
        //通知刷新积分
        BusFactory.getBus().post(new Event.PracticeScoreRefresh());
    }

    @Override
    public void exchangeError(String message) {
        showToast(message, 4);
        // The detail is also fetched again after a failure, so a stock change that caused the
        // failure becomes visible.
        mPresenter.getDetail(itemId);
    }

    @OnClick({R.id.back_btn, R.id.exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.exchange_btn:
                // A volId of "0" is stopped here with a toast, and no exchange request is sent.
                if(volId.equals("0")){
                    showToast("积分不足，赶快成为志愿者赚取积分吧！", 4);
                    return;
                }
                mPresenter.doExchange(itemId, volId, userName);
                break;
        }
    }
}
