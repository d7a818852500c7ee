/*
 * Collects a service-order form and submits it through PracticeOrderPresenter. The form has a
 * category and a matter picked on a routed screen, an address, content, a name and up to nine
 * photos. onCreate reads volId and userName from the intent and requests the category list, whose
 * result drives the loading mask through setTypeList or setTypeError. The upload button runs
 * checkData, which validates the fields and, when photos are selected, needs an upload token; if
 * none is held it requests one, and getTokenSuccess calls checkData again to continue. Photos go
 * to Qiniu, their URLs are joined with commas, and the presenter submits the order; uploadSuccess
 * or uploadError then closes the progress dialog.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through Router as "practice_order"; the caller supplies the "id" and "userName" string
 * extras that onCreate reads.
 */
@Route(value = "practice_order")
public class PracticeOrderActivity extends BaseActivity implements PracticeOrderContract.PracticeOrderView, BGASortableNinePhotoLayout.Delegate {

    /**
     * Built in onCreate with this activity as its view, so every network result comes back through
     * the PracticeOrderView callbacks below.
     */
    private PracticeOrderPresenter mPresenter;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.matter)
    TextView matter;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.NinePhotoLayout)
    BGASortableNinePhotoLayout NinePhotoLayout;
    /**
     * Request codes that onActivityResult switches on: CHOOSE_REQUEST for the picture selector,
     * TYPE_REQUEST for both the category and the matter screens.
     */
    public static final int CHOOSE_REQUEST = 200;
    public static final int TYPE_REQUEST = 202;
    /**
     * Photos picked in the selector, matched to NinePhotoLayout entries by compress path; it is
     * passed back to the selector so earlier picks stay preselected.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Category tree in which each entry has a checked flag and a sub list of matters; the type
     * screen's result replaces it wholesale.
     */
    private List<PracticeOrderListBean> mDataList = new ArrayList<>();
    private LoadingDialog.Builder builder;
    /**
     * Null until getTokenSuccess stores a token, which is then reused by every later submit in
     * this activity.
     */
    private UpTokenBean mUpToken;
    /**
     * upTypeId is set only from the checked matter in onActivityResult, and is empty when no
     * matter is checked; the up* fields hold the text read during the last checkData run.
     */
    private String upTypeId, volId, userName, upName, upAddress, upContent, upRegion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_order);
        ButterKnife.bind(this);
        // On API 23 and above, the status bar is tinted with the app's base colour.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.global_base));
            window.getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        }
        //获取传过来的id
        volId = this.getIntent().getStringExtra("id");
        // userName is later passed in the sTel position of upload, the contact-phone argument in
        // the contract.
        userName = this.getIntent().getStringExtra("userName");
        mPresenter = new PracticeOrderPresenter(this);
        initView();
        setListener();
        // First load; the mask is already in Loading from initView, and the result lands in
        // setTypeList or setTypeError.
        mPresenter.getTypeList();
    }

    private void initView() {

        // The mask stays in Loading until a presenter callback switches it to Success or Error.
        loadMask.setStatus(LoadingLayout.Loading);

        // One shared progress dialog, shown at the start of checkData and dismissed on every way
        // out: validation failure, image-upload error, token error, and upload success or error.
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

        NinePhotoLayout.setDelegate(this);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The retry button reads this text while reloading; setTypeList and setTypeError
                // restore it.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getTypeList();
            }
        });
    }

    //检查数据并把数据提交给后台
    private void checkData() {

        // Shown before validating, so each early return below must dismiss it.
        builder.show();

        if (StringUtils.isEmpty(type.getText().toString())) {
            showToast("请选择类别！", 4);
            builder.dismiss();
            return;
        }

        if (StringUtils.isEmpty(matter.getText().toString())) {
            showToast("请选择事项！", 4);
            builder.dismiss();
            return;
        }

        // Catches a category with no checked matter: the type text can be filled while upTypeId is
        // still empty.
        if (StringUtils.isEmpty(upTypeId)) {
            showToast("类别事项出错，请重新选择！", 4);
            builder.dismiss();
            return;
        }

        upAddress = address.getText().toString();
        if (StringUtils.isEmpty(upAddress)) {
            showToast("请填写地址！", 4);
            builder.dismiss();
            return;
        }

        upContent = content.getText().toString();
        if (StringUtils.isEmpty(upContent)) {
            showToast("请填写内容！", 4);
            builder.dismiss();
            return;
        }

        upName = name.getText().toString();
        if (StringUtils.isEmpty(upName)) {
            showToast("请填写姓名！", 4);
            builder.dismiss();
            return;
        }

        //上传图片
        if (selectedList != null && selectedList.size() > 0) {
            // Without a token, one is fetched with isCheck true. The dialog stays open, and
            // getTokenSuccess re-runs checkData, which validates again and then takes the else
            // branch.
            if (mUpToken == null) {
                mPresenter.getToken(true);
            } else {
                //组装待上传的图片
                List<UploadBean> list = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    LocalMedia localMedia = selectedList.get(i);
                    UploadBean uploadBean = new UploadBean();
                    // Every photo is queued as upload type 2 at position 0, using the compressed
                    // file path produced by the selector.
                    uploadBean.setType(2);
                    uploadBean.setPath(localMedia.getCompressPath());
                    uploadBean.setPostion(0);
                    list.add(uploadBean);
                }

                // Uses the stored token and prefix. The organization id argument of upload is
                // always passed as an empty string in this activity.
                QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getUptoken(), mUpToken.getPrefix(), new UploadResultListener() {
                    @Override
                    public void uplaodError() {
                        builder.dismiss();
                        showToast("上传图片出错", 2);
                    }

                    @Override
                    public void uploadSuccess(List<UploadBean> list) {
                        Log.i("practice_act_apply", "uploadSuccess");
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the returned URLs with commas and no trailing comma: for URLs a, b
                        // and c the image string becomes "a,b,c", the format the contract expects
                        // for sImg.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                stringBuilder.append(list.get(i).getUrl());
                            } else {
                                stringBuilder.append(list.get(i).getUrl());
                                stringBuilder.append(",");
                            }
                        }
                        //提交到后台
                        mPresenter.upload(volId, "", upAddress, upContent, upName, userName, upTypeId, stringBuilder.toString());
                    }

                    // Upload progress is ignored; only the dialog shows that work is ongoing.
                    @Override
                    public void uploadPre(double percent) {

                    }
                });
            }
        } else {
            //提交到后台
            mPresenter.upload(volId, "", upAddress, upContent, upName, userName, upTypeId, "");
        }
    }

    /**
     * The area view is bound here but has no case in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.type, R.id.matter, R.id.area, R.id.back_btn, R.id.upload_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.type:
                if (mDataList != null && mDataList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Both screens receive the whole serialized tree under the same request code;
                    // "type" is 0 here and 1 for matter, and onActivityResult handles both results
                    // the same way.
                    bundle.putInt("type", 0);
                    bundle.putSerializable("list", (Serializable) mDataList);
                    Router.build("practice_order_type")
                            .with("bundle", bundle)
                            .requestCode(TYPE_REQUEST)
                            .go(this);
                } else {
                    showToast("暂无任何类别！", 4);
                }
                break;
            case R.id.matter:
                if (mDataList != null && mDataList.size() > 0) {

                    // A matter can only be chosen after a category, because the matter list comes
                    // from the checked category.
                    if (StringUtils.isEmpty(type.getText().toString())) {
                        showToast("请先选择类别！", 4);
                        // Returning here has the same effect as break, because nothing follows the
                        // switch.
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putSerializable("list", (Serializable) mDataList);
                    Router.build("practice_order_type")
                            .with("bundle", bundle)
                            .requestCode(TYPE_REQUEST)
                            .go(this);
                } else {
                    showToast("暂无任何事项！", 4);
                }
                break;
            case R.id.cancel_btn:
                this.finish();
                break;
            case R.id.upload_btn:
                //检查数据
                checkData();
                break;
        }
    }

    @Override
    public void setTypeList(List<PracticeOrderListBean> list) {

        // The back button is shown only while the mask displays an error.
        backBtn.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the retry text that onReload replaced with the loading text.
        loadMask.setReloadButtonText("点击重试~");

        // Replaces rather than appends, so a reload never duplicates categories.
        mDataList.clear();
        mDataList.addAll(list);
    }

    @Override
    public void setTypeError(String msg) {

        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        backBtn.setVisibility(View.VISIBLE);

        // Picks the error look. No network takes priority; otherwise a message containing "暂无"
        // gets the empty-content image, and any other message gets the error image, with the
        // server text shown in both cases.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void uploadSuccess(String msg) {
        builder.dismiss();
        showToast(msg, 4);
        // Closes the form after a successful submit, so it cannot be sent twice from this screen.
        finish();
    }

    @Override
    public void uploadError(String msg) {
        builder.dismiss();
        showToast(msg, 4);
    }

    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean isCheck) {
        // The token is kept even when isCheck is false, so a later submit can skip the fetch.
        mUpToken = upTokenBean;
        //只有点击提交才去获取key值
        if (isCheck) {
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean isCheck) {
        // The dialog is open and a message is due only when the fetch came from checkData.
        if (isCheck) {
            builder.dismiss();
            showToast("上传失败！", 4);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Up to nine images, with the camera allowed and compression on; the compressed path is
        // what the grid shows and what is uploaded. minimumCompressSize(100) sets the size passed
        // to the selector's compression option.
        PictureSelector.create(PracticeOrderActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .selectionMedia(selectedList)
                .minimumCompressSize(100)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Finds the photo whose compress path equals the grid entry at position, then removes it
        // from the grid too, keeping selectedList and the grid aligned.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getCompressPath().equals(NinePhotoLayout.getData().get(position))) {
                selectedList.remove(i);
            }
        }
        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // models holds the compressed paths shown in the grid, so the browser opens the local
        // files.
        MNImageBrowser.showImageBrowser(this, view, position, models);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
                if (localList != null && localList.size() > 0) {
                    selectedList.clear();
                    selectedList.addAll(localList);
                }
                ArrayList<String> imgUrlList = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    imgUrlList.add(selectedList.get(i).getCompressPath());
                }
                NinePhotoLayout.setData(imgUrlList);
                break;
            case TYPE_REQUEST:
                if (data != null) {
                    // The returned tree carries the user's checked flags and replaces mDataList.
                    List<PracticeOrderListBean> list = (List<PracticeOrderListBean>) data.getExtras().getSerializable("list");
                    if (list != null && list.size() > 0) {
                        mDataList.clear();
                        mDataList.addAll(list);
                        // Cleared first so a stale id is never submitted if the new choice has no
                        // matter.
                        upTypeId = "";
                        // Example: if category A is checked and its sub item with id 7 is checked,
                        // type shows "A", matter shows that item's name and upTypeId becomes "7".
                        // If no sub item is checked, matter is cleared, upTypeId stays "" and
                        // checkData rejects the form. When several items are checked, the last one
                        // wins.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).isChecked()) {
                                type.setText(StringUtils.isEmpty(mDataList.get(i).getName()) ? "" : mDataList.get(i).getName());
                                boolean includeMatter = false;
                                for (int j = 0; j < mDataList.get(i).getSub().size(); j++) {
                                    if (mDataList.get(i).getSub().get(j).isChecked()) {
                                        matter.setText(StringUtils.isEmpty(mDataList.get(i).getSub().get(j).getName()) ? "" : mDataList.get(i).getSub().get(j).getName());
                                        upTypeId = mDataList.get(i).getSub().get(j).getId() + "";
                                        includeMatter = true;
                                    }
                                }
                                if (!includeMatter) {
                                    matter.setText("");
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
