/*
 * Runs the screen where a volunteer submits a service record for points: a description, up to nine
 * images and, when the intent carries no activity id, one activity picked from a list loaded for
 * the volunteer. The presenter fetches that list, fetches an upload token and posts the
 * application, and its results come back through the view callbacks below. Submitting goes through
 * checkData, which may first request a token and then run again from getTokenSuccess. It then
 * uploads each image's compressed path and posts the returned URLs joined by commas. selectedList
 * holds the picked media and is kept in step with the photo grid by compressed path.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(value = "practice_apply")
public class PracticeActApplyActivity extends BaseActivity implements PracticeActApplyContract.PracticeActApplyView, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.upload_btn)
    TextView uploadBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.summary)
    EditText summary;
    @BindView(R.id.NinePhotoLayout)
    BGASortableNinePhotoLayout NinePhotoLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private CommonAdapter commonAdapter;

    // 图片选中集合
    private List<LocalMedia> selectedList = new ArrayList<>();

    // 图片选中请求
    public static final int CHOOSE_REQUEST = 200;
    private PracticeActApplyPresenter mPresenter;
    /**
     * Taken from the intent extra "id"; when empty, initView switches to list mode and checkData
     * later fills it from the selected list item.
     */
    private String actId;
    /**
     * True in list mode, where checkData must read the activity id from the selected row rather
     * than from the intent.
     */
    private boolean hasAct = false;
    /**
     * Backing list shared with commonAdapter; its items' selected flags are the only record of
     * which activity the user picked.
     */
    private List<PracticeAcitivityBean> mDataList = new ArrayList<>();
    private String volId;
    /**
     * 上传的token
     */
    private UpTokenBean mUpToken;
    /**
     * Loading dialog that stays up for the whole submission, across the token request and the
     * upload; every failure path and applySuccess dismiss it.
     */
    private LoadingDialog.Builder builder;
    private String creator;
    /**
     * Kept in a field because the upload success callback reads it after checkData has returned.
     */
    private String upSummary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_act_apply);
        ButterKnife.bind(this);
        // API 23 is the first level with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the white status bar
        // with dark icons is applied only from there on.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mPresenter = new PracticeActApplyPresenter(this);
        // An empty "id" selects list mode in initView; volId is used both to load the list and in
        // the application.
        actId = getIntent().getStringExtra("id");
        creator = getIntent().getStringExtra("userName");
        volId = getIntent().getStringExtra("volId");
        initView();
        setListener();
    }

    private void initView() {
        // No activity id given: show the loading mask and request the volunteer's activities; the
        // mask stays until setActList or actListError answers.
        if (StringUtils.isEmpty(actId)) {
            loadMask.setVisibility(View.VISIBLE);
            loadMask.setStatus(LoadingLayout.Loading);
            mPresenter.getActList(volId);
            title.setText("服务上传");
            hasAct = true;
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            commonAdapter = new CommonAdapter<PracticeAcitivityBean>(this, R.layout.item_practice_act_apply, mDataList) {
                @Override
                protected void convert(ViewHolder holder, PracticeAcitivityBean practiceAcitivityBean, int position) {
                    holder.setText(R.id.title, practiceAcitivityBean.getName());
                    if (practiceAcitivityBean.isSelected()) {
                        holder.setImageResource(R.id.select, R.drawable.practice_search_org_on);
                    } else {
                        holder.setImageResource(R.id.select, R.drawable.practice_search_org_off);
                    }
                }
            };
            recycleView.setAdapter(commonAdapter);
            // Single choice: a tap marks only the tapped row as selected and clears all others, so
            // with three rows a tap on index 1 leaves flags false, true, false.
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setSelected(true);
                        } else {
                            mDataList.get(i).setSelected(false);
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            loadMask.setVisibility(View.GONE);
            loadMask.setStatus(LoadingLayout.Success);
            title.setText("上传活动照片");
            hasAct = false;
        }
        // Built once here and reused for every submission attempt.
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

        // Routes the grid's add, delete, click and reorder events to the Delegate methods of this
        // activity.
        NinePhotoLayout.setDelegate(this);
    }

    private void setListener() {
        // Retries the list request with the same volId; setActList and actListError restore the
        // button text.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getActList(volId);
            }
        });
        summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables upload only while the description has text; the button's state before
                // the first edit comes from the layout.
                if (StringUtils.isNotEmpty(editable.toString())) {
                    uploadBtn.setEnabled(true);
                } else {
                    uploadBtn.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.upload_btn:
                // Asks for confirmation first; only the commit button starts checkData, and the
                // cancel button just closes the dialog.
                new OtherDialog
                        .Builder(this)
                        .setContentView(R.layout.practice_apply_dialog)
                        .setDismissButton(R.id.cancel_btn)
                        .setOnClickListener(R.id.commit_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkData();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 校验输入，无token时先获取token，否则上传图片后提交
     */
    private void checkData() {
        // The dialog is shown before validating, so each early return below has to dismiss it.
        builder.show();
        if (hasAct) {
            // Copies the selected row's id into actId; the click handler keeps at most one row
            // selected.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isSelected()) {
                    actId = mDataList.get(i).getId() + "";
                }
            }
            if (StringUtils.isEmpty(actId)) {
                showToast("请选择活动", 4);
                builder.dismiss();
                return;
            }
        }
        upSummary = summary.getText().toString();
        if (StringUtils.isEmpty(upSummary)) {
            showToast("请填写描述！", 4);
            builder.dismiss();
            return;
        }
        if (selectedList != null && selectedList.size() > 0) {
            // With no token yet, request one with needupload true; getTokenSuccess stores it and
            // calls checkData again, which then reaches the upload branch while the dialog is
            // still open.
            if (mUpToken == null) {
                mPresenter.getToken(true);
            } else {
                // One UploadBean per picked image, using its compressed path, type 2 and position
                // 0.
                List<UploadBean> list = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    LocalMedia media = selectedList.get(i);
                    UploadBean bean = new UploadBean();
                    bean.setType(2);
                    bean.setPath(media.getCompressPath());
                    bean.setPostion(0);
                    list.add(bean);
                }
                QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getUptoken(), mUpToken.getPrefix(), new UploadResultListener() {
                    @Override
                    public void uploadPre(double percent) {

                    }

                    @Override
                    public void uploadSuccess(List<UploadBean> list) {
                        // Joins the returned URLs with commas and no trailing comma, so URLs a, b
                        // and c become "a,b,c".
                        StringBuilder result = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                result.append(list.get(i).getUrl());
                            } else {
                                result.append(list.get(i).getUrl()).append(",");
                            }
                        }
                        // Sends an empty title; the presenter reports the result through
                        // applySuccess or applyError.
                        mPresenter.applyScore(volId, "", upSummary, actId, creator, result.toString());
                    }

                    @Override
                    public void uplaodError() {
                        builder.dismiss();
                        showToast("上传图片出错", 2);
                    }
                });
            }
        } else {
            builder.dismiss();
            showToast("请选择上传的图片", 4);
        }
    }

    @Override
    public void setActList(List<PracticeAcitivityBean> actList) {
        // Restores the reload text that the reload listener replaced while loading, then replaces
        // the adapter's data in place.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mDataList.clear();
        mDataList.addAll(actList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void actListError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(error);
        // The model's "none available" messages contain "暂无" and get the empty image; any other
        // message gets the error image.
        if (error.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
        }
    }

    @Override
    public void applySuccess(String msg) {
        builder.dismiss();
        showToast(msg, 4);
        // Posts a refresh event for listeners of PracticeActRefresh before closing the screen.
        BusFactory.getBus().post(new Event.PracticeActRefresh());
        finish();
    }

    @Override
    public void applyError(String msg) {
        builder.dismiss();
        showToast(msg, 4);
    }

    @Override
    public void getTokenSuccess(UpTokenBean token, boolean needupload) {
        // The token is cached, so later submissions skip the token request and upload at once.
        mUpToken = token;
        if (needupload) {
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean needupload) {
        // Errors are shown only when the token request came from a submission; otherwise there is
        // no dialog to dismiss.
        if (needupload) {
            builder.dismiss();
            Toasty.normal(this, "上传失败！").show();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Passing selectedList preselects the current picks, so reopening the picker edits the
        // selection instead of starting over. The result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isCamera(true)// 是否显示拍照按钮
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .selectionMedia(selectedList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Drops the selected media whose compressed path equals the grid entry at this position. This
     * must run before removeItem, because it reads that entry from the grid's data by position.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // 按压缩路径匹配，与ninePhotoLayout里的数据对应
        for (int i = 0; i < selectedList.size(); i++) {
            String path = selectedList.get(i).getCompressPath();
            if (path.equals(NinePhotoLayout.getData().get(position))) {
                selectedList.remove(i);
            }
        }
        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the full-screen browser at the tapped image, over the grid's current list of
        // paths.
        MNImageBrowser.showImageBrowser(this, view, position, models);
    }

    /**
     * Reordering changes only the grid; selectedList keeps the pick order, and uploads follow that
     * order.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                if (images != null && images.size() > 0) {
                    // The selection is replaced only when the picker returned images; on a null or
                    // empty result the earlier selection stays.
                    selectedList.clear();
                    selectedList.addAll(images);
                }
                // Rebuilds the grid from compressed paths, the same key that
                // onClickDeleteNinePhotoItem matches on.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    list.add(selectedList.get(i).getCompressPath());
                }
                NinePhotoLayout.setData(list);
                break;
        }
    }
}
