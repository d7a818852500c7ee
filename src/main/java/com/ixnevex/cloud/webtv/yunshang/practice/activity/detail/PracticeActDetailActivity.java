/*
 * Shows one practice activity's details, identified by the "id" intent extra, and handles liking,
 * signing up, uploading screenshots and commenting. onCreate binds the views, reads the id, the
 * optional title and the stored user name, then asks the presenter for the detail. The presenter
 * answers through setDetail or getDetailError, and later through praiseSuccess, praiseError,
 * setIsVolunteer and signResult. The fields actId, phone, mData and isApply carry state between
 * the click handlers and these callbacks. Login and refresh events from the event bus re-run the
 * detail request, and the HTML body is rewritten with Jsoup before it is loaded into a WebView
 * that holds back network images until the page finishes.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.news.normal.MJavascriptInterface;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.cache.SpfManager;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文明实践-活动详情
 */@Route("practice_act_detail") public class PracticeActDetailActivity extends BaseActivity implements PracticeActDetailContract.PracticeActDetailView {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null until that call has run.
     */
    @BindView(R.id.load_mask) LoadingLayout loadMask;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.cover) ImageView cover;
    @BindView(R.id.sub_title) TextView subTitle;
    @BindView(R.id.tag) TextView tag;
    @BindView(R.id.parameter) TextView parameter;
    @BindView(R.id.content_layout) CardView contentLayout;
    @BindView(R.id.live_cover) RoundedImageView liveCover;
    @BindView(R.id.live_layout) CardView liveLayout;
    @BindView(R.id.act_address) TextView actAddress;
    @BindView(R.id.end_time) TextView endTime;
    @BindView(R.id.act_love) TextView actLove;
    @BindView(R.id.join_num) TextView joinNum;
    @BindView(R.id.service_time) TextView serviceTime;
    @BindView(R.id.sign_volunteer) TextView signVolunteer;
    @BindView(R.id.sign_public) TextView signPublic;
    @BindView(R.id.act_like_btn) Button actLikeBtn;
    @BindView(R.id.sign_off_layout) LinearLayout signOffLayout;
    @BindView(R.id.web_content) WebView webView;
    @BindView(R.id.upload_picture) TextView uploadPicture;



    /**
     * actId and titleName come from intent extras. phone holds the stored user name and doubles as
     * the login marker: the like handler treats an empty value as logged out, and getMessage
     * updates it on login or logout.
     */
    private String actId, titleName, phone;
    private PracticeActDetailPresenter mPresenter;
    /**
     * Holds the bean from the most recent setDetail and stays null until the first successful
     * load; the share handler checks it before use.
     */
    private PracticeAcitivityBean mData;
    /**
     * Set by the upload-picture click before the volunteer lookup, so that setIsVolunteer opens
     * the apply page instead of signing up; setIsVolunteer clears it once used.
     */
    private boolean isApply = false;



    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_act_detail);
        // The light status bar flag needs API 23. With a white bar it switches the status icons to
        // dark so they stay visible.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run after setContentView and before initView and setListener, because both of those
        // touch bound views.
        ButterKnife.bind(this);
        actId = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("title");
        // getConValue returns an Object, and the cast assumes that the stored user name is a
        // String.
        phone = (String) AppContext.getApp().getConValue("userName");

        // The presenter is created and the bus is registered before the first getDetail call, so
        // results and events can reach this view. The registration is paired with unregister in
        // onDestroy.
        mPresenter = new PracticeActDetailPresenter(this);
        BusFactory.getBus().register(this);
        initView();
        setListener();
        mPresenter.getDetail(actId, phone);

    }

    private void initView() {
        // The loading state stays until setDetail or getDetailError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        // Falls back to a fixed heading when no "title" extra was passed.
        if (StringUtils.isEmpty(titleName)) {
            title.setText("活动详情");
        } else {
            title.setText(titleName);
        }

    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override public void onReload(View v) {
                // The reload button shows a loading label while the retry runs; setDetail and
                // getDetailError both set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(actId, phone);
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.share_btn, R.id.act_like_btn, R.id.sign_volunteer, R.id.sign_public, R.id.upload_picture, R.id.comment, R.id.live_layout}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.share_btn:
                // Asks for storage permission with request code 1 before sharing. The share board
                // is built only once mData has loaded, so a tap before the detail arrives does
                // nothing.
                MPermissionUtils.requestPermissionsResult(this, 1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new MPermissionUtils.OnPermissionListener() {
                    @Override public void onPermissionGranted() {
                        if (mData != null) {
                            MShareBoard share = new MShareBoard(PracticeActDetailActivity.this, actId, mData.getName(), mData.getLogo(), "", "",
                                    26);
                            share.showPopupWindow();
                        }
                    }

                    @Override public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(PracticeActDetailActivity.this);
                    }
                });

                break;
            case R.id.act_like_btn:
                // Uses the cached phone field rather than LoginUtils to decide whether the user is
                // logged in; an empty value sends the user to login instead of sending the like.
                if (StringUtils.isEmpty(phone)) {
                    RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                    Toasty.normal(this, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.doPraise(actId, phone);
                }
                break;
            //我要报名(非志愿者)
            case R.id.sign_public:
                // While the status is NOT_BEGIN, only a toast naming the registration start time
                // is shown. Otherwise, after a login check, the sign page opens with isVolunteer
                // set to false.
                if (mData.getStatus().equals("NOT_BEGIN")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("报名活动将于").append(mData.getRegistrationStart()).append("开始，敬请期待！");
                    showToast(sb.toString(), 4);
                } else {

                    LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                        @Override public void login(boolean isLogin) {
                            if (isLogin) {
                                Router.build("practice_volunteer_sign").with("id", actId).with("isVolunteer", false).go(PracticeActDetailActivity.this);
                            } else {
                                Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                            }
                        }

                        @Override public void error(String error) {

                        }
                    });
                }
                break;
            //我要报名(志愿者)
            case R.id.sign_volunteer:
                // Uses the same NOT_BEGIN gate as the public button. A logged-in user is then
                // looked up as a volunteer, and because isApply is false here, setIsVolunteer goes
                // on to sign up for the activity.
                if (mData.getStatus().equals("NOT_BEGIN")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("报名活动将于").append(mData.getRegistrationStart()).append("开始，敬请期待！");
                    showToast(sb.toString(), 4);
                } else {
                    LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                        @Override public void login(boolean isLogin) {
                            if (isLogin) {
                                // This local variable shadows the phone field. The value is read
                                // fresh from config, and the field is left unchanged.
                                String phone = (String) AppContext.getApp().getConValue("userName");
                                mPresenter.getIsVolunteer(phone);
                            } else {
                                Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                            }
                        }

                        @Override public void error(String error) {

                        }
                    });
                }
                break;

            //上传截图
            case R.id.upload_picture:

                // Reuses the volunteer lookup. Setting isApply before the request makes
                // setIsVolunteer route to practice_apply with the volunteer id instead of signing
                // up.
                LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                    @Override public void login(boolean isLogin) {
                        if (isLogin) {
                            isApply = true;
                            String phone = (String) AppContext.getApp().getConValue("userName");
                            mPresenter.getIsVolunteer(phone);
                        } else {
                            RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                        }
                    }

                    @Override public void error(String error) {

                    }
                });

                break;

            //实践评论
            case R.id.comment:

                // The comment page receives only the activity id.
                Router.build("practice_comment").with("id", actId).go(PracticeActDetailActivity.this);
                break;
        }
    }

    @SuppressLint("SetTextI18n") @Override public void setDetail(final PracticeAcitivityBean bean) {
        // Marks the load as done and restores the retry text that the reload listener replaced.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mData = bean;
        // Glide is given the application context, so the image request is tied to the
        // application's lifecycle rather than to this activity's.
        Glide.with(getApplicationContext()).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);

        subTitle.setText(bean.getName());
        // For example, hitCount 12 and commentCount 3 give "12人感兴趣  3评论".
        parameter.setText(bean.getHitCount() + "人感兴趣" + "  " + bean.getCommentCount() + "评论");
        // Joins the type names with "、", so types A, B and C give "A、B、C". The tag is hidden when
        // the list is null or empty.
        if (bean.getTypes() != null && bean.getTypes().size() > 0) {
            tag.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getTypes().size(); i++) {
                if (i == 0) {
                    sb.append(bean.getTypes().get(i).getName());
                } else {
                    sb.append("、");
                    sb.append(bean.getTypes().get(i).getName());
                }
            }
            tag.setText(sb.toString());
        } else {
            tag.setVisibility(View.GONE);
        }

        // Runs on every setDetail call, so the font size and image-blocking preferences are read
        // again on each refresh.
        initWebView();
        if (StringUtils.isNotEmpty(bean.getContent())) {
            contentLayout.setVisibility(View.VISIBLE);
            // The rewritten HTML is both loaded and scanned for image URLs. Those URLs go to
            // MJavascriptInterface, which is exposed under the name "imagelistener".
            String content = getNewContent(bean.getContent());
            // A null base URL loads the HTML as plain data with no origin.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            webView.addJavascriptInterface(new MJavascriptInterface(this, StringUtils.returnImageUrlsFromHtml(content)), "imagelistener");
            webView.setWebViewClient(new MyWebViewClient());
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        actAddress.setText("地址：" + bean.getAddress());
        actLove.setText("分数：" + bean.getScore() + "分");
        endTime.setText("招募截止：" + DateUtils.practiceSignFormat(bean.getEndTime()));
        // An empty registration start or deadline is replaced with "" before formatting. The
        // service time is built from these registration fields, while the recruit deadline above
        // uses getEndTime.
        String startTime = StringUtils.isEmpty(bean.getRegistrationStart()) ? "" : bean.getRegistrationStart();
        String endTime = StringUtils.isEmpty(bean.getRegistrationDeadline()) ? "" : bean.getRegistrationDeadline();
        serviceTime.setText(new StringBuilder().append("服务时间：").append(DateUtils.practiceServiceFormat(startTime))
                .append(" -").append(DateUtils.practiceServiceFormat(endTime)).toString());
        // For example, volunteerNum 8 and quantityDemanded 10 show "8/10".
        joinNum.setText(bean.getVolunteerNum() + "/" + bean.getQuantityDemanded());
        // The status string chooses the button layout. Within each status, isSign chooses between
        // the upload button and the sign buttons, and upload stays enabled only for isSign 1 with
        // isCheck 0.
        switch (bean.getStatus()) {
            case "BEGINNING": //活动开始状态
            case "RECRUIT":  //报名中状态
                joinNum.setTextColor(getResources().getColor(R.color.global_base));
                // The activity counts as full when volunteerNum is at least quantityDemanded, for
                // example 10/10. Both sign buttons are disabled and the volunteer button shows the
                // full label.
                if (bean.getVolunteerNum() >= bean.getQuantityDemanded()) {   //人数已满

                    signVolunteer.setText("报名已满");
                    signPublic.setEnabled(false);
                    signVolunteer.setEnabled(false);

                    // In the full case, isSign 1 switches to the upload button. isSign 2 keeps the
                    // sign layout and labels the public button as signed. Any other value enables
                    // the public button again after it was disabled above.
                    if (bean.getIsSign() == 1) {
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        if (bean.getIsCheck() == 0) {  //未上传
                            uploadPicture.setEnabled(true);
                        } else {
                            uploadPicture.setEnabled(false);
                        }
                    } else if (bean.getIsSign() == 2) {
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setText("已报名");
                    } else {
                        //未报名
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setEnabled(true);
                    }

                } else {
                    // When the activity is not full, both isSign 1 and isSign 2 hide the sign
                    // layout and mark both buttons as signed. Only isSign 1 with isCheck 0 leaves
                    // upload enabled.
                    if (bean.getIsSign() == 1) {
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        signPublic.setText("已报名");
                        signVolunteer.setText("已报名");
                        signPublic.setEnabled(false);
                        signVolunteer.setEnabled(false);
                        if (bean.getIsCheck() == 0) {  //未上传
                            uploadPicture.setEnabled(true);
                        } else {
                            uploadPicture.setEnabled(false);
                        }
                    } else if (bean.getIsSign() == 2) {
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        signPublic.setText("已报名");
                        signVolunteer.setText("已报名");
                        signPublic.setEnabled(false);
                        signVolunteer.setEnabled(false);
                        uploadPicture.setEnabled(false);
                    }
                    else {
                        //未报名
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setEnabled(true);
                        signVolunteer.setEnabled(true);
                    }
                }
                break;
            // While the service runs, the sign layout is always hidden and the upload button is
            // shown. It is enabled only when isSign is 1 and isCheck is 0.
            case "SERVICE":  //服务中状态
                signOffLayout.setVisibility(View.GONE);
                uploadPicture.setVisibility(View.VISIBLE);
                if (bean.getIsSign() == 1) {
                    if (bean.getIsCheck() == 0) {  //未上传
                        uploadPicture.setEnabled(true);
                    } else {
                        uploadPicture.setEnabled(false);
                    }
                } else if (bean.getIsSign() == 2) {
                    uploadPicture.setEnabled(false);
                } else {
                    uploadPicture.setEnabled(false);
                }

                break;
            // For an ended activity, the count turns to the normal colour. Signed users see the
            // upload button, while other users see the sign buttons disabled.
            case "END":  //已结束状态
                joinNum.setTextColor(getResources().getColor(R.color.practice_normal_color));

                if (bean.getIsSign() == 1) {
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    if (bean.getIsCheck() == 0) {  //未上传
                        uploadPicture.setEnabled(true);
                    } else {
                        uploadPicture.setEnabled(false);
                    }
                } else if (bean.getIsSign() == 2) {
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    uploadPicture.setEnabled(false);
                } else {
                    //未报名
                    signOffLayout.setVisibility(View.VISIBLE);
                    uploadPicture.setVisibility(View.GONE);
                    signPublic.setEnabled(false);
                    signVolunteer.setEnabled(false);
                }
                break;
            // Any status not listed above, including NOT_BEGIN, shows both sign buttons enabled.
            // The click handlers then catch NOT_BEGIN and show the start-time toast instead.
            default:
                joinNum.setTextColor(getResources().getColor(R.color.practice_normal_color));

                signOffLayout.setVisibility(View.VISIBLE);
                uploadPicture.setVisibility(View.GONE);
                signPublic.setEnabled(true);
                signVolunteer.setEnabled(true);
                break;
        }

        // An isLike value of 0 leaves the button usable; any other value means the user has
        // already liked the activity.
        if (bean.getIsLike() == 0) {
            actLikeBtn.setEnabled(true);
        } else {
            actLikeBtn.setEnabled(false);
        }
        actLikeBtn.setText(bean.getFabulous() + "人喜欢");
    }

    /**
     * The network is checked first, so when offline the network-error image is shown whatever the
     * message says. Otherwise a message containing "暂无" gets the empty-content image.
     */
    @Override public void getDetailError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(PracticeActDetailActivity.this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);

            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    /**
     * num is the new total from the presenter. Disabling the button allows one like until the
     * detail reloads.
     */
    @SuppressLint("SetTextI18n") @Override public void praiseSuccess(int num) {
        actLikeBtn.setEnabled(false);
        actLikeBtn.setText(num + "人喜欢");
    }

    @Override public void praiseError(String error) {
        showToast(error, 4);
    }

    /**
     * The order of checks matters. isApply is tested first, so the upload flow reaches the apply
     * page even when volId is 0. After that, volId 0 means the user never registered, and only
     * then is the review status examined.
     */
    @Override public void setIsVolunteer(PracticeIsVolunteerBean bean) {

        //进入申请页面
        if (isApply) {
            isApply = false;
            String phone = (String) AppContext.getApp().getConValue("userName");
            // The numeric volunteer id is passed as a string through "" + getVolId().
            Router.build("practice_apply").with("userName", phone).with("id", actId).with("volId", "" + bean.getVolId()).go(PracticeActDetailActivity.this);
            return;
        }

        //未申请过志愿者、进入注册页面
        if (bean.getVolId() == 0) {
            showToast("请先注册成为志愿者！", 4);
            Router.build("practice_volunteer_sign").with("isVolunteer", true).go(this);
            return;
        }

        switch (bean.getStatus()) {
            case "NOT_VERIFY": // 未审核
                showToast("志愿者资格审核中", 4);
                break;
            case "PASS":  //通过
                // A passed volunteer is signed up for this activity, and the result comes back
                // through signResult.
                mPresenter.volunteerSign(actId, "" + bean.getVolId());
                break;
            //不通过或者注册资料不存在
            case "NOT_PASS":
            case "DEL":
                showToast("请先注册成为志愿者！", 4);
                Router.build("practice_volunteer_sign").with("isVolunteer", true).go(this);

                break;
            // Any other status is ignored, with no message shown to the user.
            default:
                break;
        }

    }

    @Override public void signResult(boolean isSuccess) {
        // On success the detail is reloaded so that the buttons reflect the new sign-up state.
        if (isSuccess) {
            showToast("报名成功！", 4);
            //刷新活动详情
            mPresenter.getDetail(actId, phone);
        } else {
            showToast("报名失败，请稍后再试！", 4);
        }
    }

    @OnClick(R.id.live_layout) public void onViewClicked() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void getMessage(Event.LoginMessage msg) {
        // A login event reloads the user name, and a logout event clears it to "", so the like
        // button then sends the user to login. Either way the detail is fetched again for the new
        // user.
        if (msg != null) {
            if (msg.isLogin()) {
                phone = (String) AppContext.getApp().getConValue("userName");
            } else {//登出了
                phone = "";
            }
            mPresenter.getDetail(actId, phone);
        }
    }

    /**
     * 监听实践活动刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void refresh(Event.PracticeActRefresh msg) {
        // Reloads the detail using the current phone whenever another screen posts
        // PracticeActRefresh.
        if (msg != null) {
            mPresenter.getDetail(actId, phone);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. cancelTag then cancels any
        // OkHttpUtils requests still running under the tag "pAct".
        BusFactory.getBus().unregister(this);
        OkHttpUtils.getInstance().cancelTag("pAct");
    }



    /**
     * Caps every img at full width, sets every video to full width with automatic height, and
     * removes div.titleDivs elements. Jsoup.parse wraps fragments in html, head and body, so the
     * returned string is a full document. The result is also logged at info level.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("style", "max-width:100% !important;max-height:auto !important");
        }
        Elements videoElements = doc.getElementsByTag("video");
        for (Element videoElement : videoElements) {
            videoElement.attr("width", "100%").attr("height", "auto");
        }

        doc.select("div.titleDivs").remove();

        Log.i("VACK", doc.toString());
        return doc.toString();
    }

    /**
     * Turns JavaScript off, disables the wide viewport and uses a single-column layout. It applies
     * the stored font size, which defaults to 2 (zoom 100), and blocks network images until
     * onPageFinished decides whether to load them.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置文本的编码格式
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置WebView.getSettings()加载的页面自适应手机屏幕
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应排版，有可能会影响样式
        //设置字体大小
        setFontSize(SpfManager.getInstance(PracticeActDetailActivity.this).getInt("fontSize", 2));
        webView.getSettings().setBlockNetworkImage(true);
    }

    /**
     * Maps the font-size preference to a text zoom: 0→50, 1→75, 2→100, 3→150, 4→200. Any other
     * value leaves the current zoom unchanged.
     */
    private void setFontSize(int fontsize) {
        switch (fontsize) {
            case 0: //超小号字体
                webView.getSettings().setTextZoom(50);
                break;
            case 1: //小号字体
                webView.getSettings().setTextZoom(75);
                break;
            case 2:  //正常字体
                webView.getSettings().setTextZoom(100);
                break;
            case 3:  //大号字体
                webView.getSettings().setTextZoom(150);
                break;
            case 4:  //超大号字体
                webView.getSettings().setTextZoom(200);
                break;
        }
    }

    /**
     * 重写WebViewClient
     */
    class MyWebViewClient extends WebViewClient {
        /**
         * Blocks network images again on every page start, so they only load once onPageFinished
         * allows them.
         */
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.getSettings().setBlockNetworkImage(true);    //暂时关闭图片加载模式
        }

        /**
         * Both branches return true, so the WebView never navigates on its own. http and https
         * links go to an external ACTION_VIEW intent, with failures such as a missing handler
         * caught and printed, and any other scheme is dropped.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return true;
            }
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On Wi-Fi, images always load. On other networks the "noPicture" preference, which
            // defaults to false, decides whether they stay blocked.
            if (NetUtil.isWifi(PracticeActDetailActivity.this)) {
                webView.getSettings().setBlockNetworkImage(false);
            } else {
                boolean noPicture = SpfManager.getInstance(PracticeActDetailActivity.this).getBoolean("noPicture", false);
                if (noPicture) {
                    webView.getSettings().setBlockNetworkImage(true);
                } else {
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }

            // After the content loads, the WebView is measured with unspecified constraints in
            // both directions, so it sizes itself to its content.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webView.measure(spec, spec);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history first and finishes the activity only when there
        // is none. A step back in the history ends the event there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
