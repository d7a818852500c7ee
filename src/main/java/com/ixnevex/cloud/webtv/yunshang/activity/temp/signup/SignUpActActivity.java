/*
 * Sign-up form for one activity, given by the int "actId" extra (0 if absent). onCreate requests
 * the form definition and the already-signed check together. onSuccess builds the inputs, and
 * checkSuccess or checkError enables or disables the commit button. Committing needs a phone
 * number and then asks for an upload token. getTokenSuccess uploads the optional cover and calls
 * submit, which reads every input back and hands the results to the presenter. Token and upload
 * failures both end in uplaodError, which closes the loading dialog and shows a toast.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewOptionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerResultBean;
import com.ixnevex.cloud.webtv.yunshang.entity.QiniuTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 活动报名页（路由 sign_up_act，extra actId）：按服务端给的表单项填写（文字或选项），可选一张报名封面，
 * 已报过名的不能再提交；提交时先取上传凭证、上传封面，再把报名内容加密提交。
 */
public class SignUpActActivity extends BaseActivity implements SignUpActContract.SignUpActView {
    /**
     * Request code for the cover picker, checked again in onActivityResult.
     */
    private static final int CHOOSE_COVER = 101;

    LinearLayout mRoomView;
    NestedScrollView nestedscrollview;
    LoadingLayout mLoadingLayout;
    TextView video_work_name;
    EditText sign_act_phone_edit;
    ImageView mSignVideo;
    ImageView mImageDel;

    private SignUpActPresenter presenter;
    private int actId;
    /**
     * Form item definitions. views.get(i) belongs to inputs.get(i), and onSuccess rebuilds both
     * lists together.
     */
    private List<ActivityViewBean> views = new ArrayList<>();
    /**
     * One entry per form item: an EditText for a text item, or a LinearLayout of CheckBoxes for an
     * "option" item.
     */
    private final List<View> inputs = new ArrayList<>();
    /**
     * Compressed path of the chosen cover; null means no cover, and the upload is then skipped.
     */
    private String coverPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_act);
        ButterKnife.bind(this);
        actId = getIntent().getIntExtra("actId", 0);
        presenter = new SignUpActPresenter(this);
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Both requests go out at once, and their answers can arrive in either order.
        presenter.getActViews(actId);
        presenter.checkSign(String.valueOf(actId));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_commit:
                // Only the phone field is checked here; other form items may be left blank.
                if (sign_act_phone_edit.getText().toString().trim().isEmpty()) {
                    showToast("请输入手机号", 4);
                } else {
                    // The loading dialog stays up until signSuccess or uplaodError closes it.
                    showSimpleLoading();
                    presenter.getToken();
                }
                break;
            case R.id.act_sign_video:
                // Images only, at most one, compressed, so onActivityResult reads the compressed
                // path.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1).compress(true).forResult(CHOOSE_COVER);
                break;
            case R.id.act_video_del:
                // Clearing the path is what drops the cover from the next submit; the image and
                // the delete button only reflect that state.
                coverPath = null;
                mSignVideo.setImageResource(R.drawable.cover_normal_default);
                mImageDel.setVisibility(View.GONE);
                break;
            case R.id.video_name_change:
                final EditText edit = new EditText(this);
                edit.setText(video_work_name.getText());
                // Cancel has no listener and just closes the dialog; OK writes the trimmed text as
                // the work name.
                new AlertDialog.Builder(this).setTitle("作品名称").setView(edit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                video_work_name.setText(edit.getText().toString().trim());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_COVER && resultCode == RESULT_OK) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // An empty result leaves any cover chosen earlier in place.
            if (!media.isEmpty()) {
                coverPath = media.get(0).getCompressPath();
                Glide.with(this).load(coverPath).into(mSignVideo);
                mImageDel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String message) {
        mLoadingLayout.setStatus(LoadingLayout.Error);
        mLoadingLayout.setErrorText(message);
    }

    @Override
    public void onEmpty() {
        mLoadingLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void onSuccess(List<ActivityViewBean> data) {
        mLoadingLayout.setStatus(LoadingLayout.Success);
        // Null becomes an empty form, so submit then sends an empty result list.
        views = data == null ? new ArrayList<ActivityViewBean>() : data;
        // Old views and inputs are cleared together so the indexes of views and inputs stay
        // aligned.
        mRoomView.removeAllViews();
        inputs.clear();
        for (ActivityViewBean bean : views) {
            TextView label = new TextView(this);
            label.setText(bean.getViewText());
            mRoomView.addView(label);
            // Only the type "option" gets checkboxes; any other type, null included, gets a text
            // field.
            if ("option".equals(bean.getType())) {
                LinearLayout group = new LinearLayout(this);
                for (ActivityViewOptionBean option : bean.getOptions()) {
                    CheckBox box = new CheckBox(this);
                    box.setText(option.getOptionName());
                    group.addView(box);
                }
                mRoomView.addView(group);
                inputs.add(group);
            } else {
                EditText edit = new EditText(this);
                mRoomView.addView(edit);
                inputs.add(edit);
            }
        }
    }

    @Override
    public void getTokenSuccess(QiniuTokenBean data) {
        // With no cover the list stays empty, so submit gets no uploads and the token goes unused.
        final List<UploadBean> uploads = new ArrayList<>();
        if (coverPath == null) {
            submit(uploads);
            return;
        }
        UploadBean cover = new UploadBean();
        cover.setType(5);
        cover.setPath(coverPath);
        uploads.add(cover);
        QiniuUpload.getQiniuUpload().UploadFiles(uploads, data.getUptoken(), data.getPrefix(), new UploadResultListener() {
            @Override
            public void uploadPre(double percent) {
            }

            @Override
            public void uploadSuccess(List<UploadBean> list) {
                // The list returned by the uploader is what gets submitted, not the local one.
                submit(list);
            }

            @Override
            public void uplaodError() {
                // An upload failure is reported like a token failure, with the generic sign-up
                // error string.
                getTokenError();
            }
        });
    }

    private void submit(List<UploadBean> uploads) {
        List<PlayerResultBean> results = new ArrayList<>();
        // Relies on inputs matching views index by index. An option item is saved as its checked
        // labels joined by presenter.getOptionStr; with nothing checked, it gets getOptionStr of
        // an empty list.
        for (int i = 0; i < views.size(); i++) {
            ActivityViewBean bean = views.get(i);
            PlayerResultBean result = new PlayerResultBean();
            result.setViewId(bean.getId());
            result.setViewText(bean.getViewText());
            result.setType(bean.getType());
            View input = inputs.get(i);
            if (input instanceof EditText) {
                result.setResultText(((EditText) input).getText().toString().trim());
            } else {
                List<String> names = new ArrayList<>();
                LinearLayout group = (LinearLayout) input;
                for (int j = 0; j < group.getChildCount(); j++) {
                    CheckBox box = (CheckBox) group.getChildAt(j);
                    if (box.isChecked()) {
                        names.add(box.getText().toString());
                    }
                }
                result.setResultText(presenter.getOptionStr(names));
            }
            results.add(result);
        }
        // The work name is passed twice, with "" between the two, and the phone number is trimmed
        // again.
        String workName = video_work_name.getText().toString();
        presenter.combinationData(results, uploads, actId, workName, "",
                sign_act_phone_edit.getText().toString().trim(), workName);
    }

    @Override
    public int getApplyViewId() {
        return 0;
    }

    @Override
    public void getTokenError() {
        // Reported with code -1 and a fixed message string.
        uplaodError(-1, getString(R.string.error_sign));
    }

    @Override
    public void uplaodError(int code, String message) {
        dismissLoading();
        showToast(message, 2);
    }

    @Override
    public void signSuccess() {
        dismissLoading();
        showToast("报名成功", 4);
        finish();
    }

    @Override
    public void checkError(String message) {
        showToast(message, 2);
        // The message is shown and commit is disabled, so no token request can start from this
        // page.
        findViewById(R.id.add_commit).setEnabled(false);
    }

    @Override
    public void checkSuccess() {
        // A passed check turns the commit button back on.
        findViewById(R.id.add_commit).setEnabled(true);
    }
}
