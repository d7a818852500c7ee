/*
 * Runs the screen for posting a circle moment. The user picks one topic tag, writes text, and
 * attaches either up to nine compressed images or one video, whose first frame becomes its cover.
 * Submitting first asks the presenter for the check mode. setCheckType then either posts the text
 * directly or requests an upload token, and getTokenSuccess uploads the files before passing the
 * uploaded list to the presenter, which builds the post. postSuccess shows a message chosen by the
 * stored check mode and requests the coin reward; either coin callback then closes the screen. The
 * two media areas hide each other: the image list hides when a video is chosen, and the add-video
 * area hides while any picture is selected.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 发圈子动态（路由 circle_add）：选话题、写内容、选图片或一个视频（取上传凭证后上传），先问审核方式再发布，发布后领金币。
 */
@Route(value = "circle_add")
public class AddCircleActivity extends BaseActivity implements AddCircleContract.AddCircleView {
    /**
     * Request codes that let onActivityResult tell the image picker's result from the video
     * picker's.
     */
    private static final int CHOOSE_REQUEST = 188;
    private static final int VIDEO_REQUEST = 189;
    /**
     * Views used throughout the screen; onCreate calls ButterKnife.bind before any of them is
     * touched.
     */
    EditText mAddCircleContent;
    RecyclerView mAddCircleImage;
    TextView mAddCircleLocation;
    TagFlowLayout mCircleTags;
    LinearLayout mAddVideoLayout;
    FrameLayout mVideoYu;
    ImageView mVideoCover;
    LinearLayout taglistLayout;
    TextView contentNum;

    private AddCirclePresenter mPresenter;
    /**
     * Current image selection as the picker returned it. It is also handed back to the picker as
     * the preselection, so reopening the picker keeps earlier picks. Each picker result replaces
     * it wholesale.
     */
    private List<LocalMedia> mPictures = new ArrayList<>();
    /**
     * Rows of the image list: one compressed path per picture, then a trailing add row. The
     * adapter holds this same list object, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<String> mImageRows = new ArrayList<>();
    /**
     * Selected topic name; it holds at most one name because each tag click clears it first, and
     * it stays empty when no tag was chosen.
     */
    private StringBuffer mTags = new StringBuffer();
    /**
     * Local path of the chosen video, or null when there is none; a non-null value sends
     * submission, upload and post building down the video branch.
     */
    private String mVideoPath;
    /**
     * First-frame JPEG in the cache dir, or null when no frame was obtained or writing it failed;
     * it is uploaded with the video only when present.
     */
    private File mVideoCoverFile;
    /**
     * Mode last received in setCheckType; postSuccess reads it to choose its message, and 1 gives
     * the awaiting-review text.
     */
    private int mCheckMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_circle);
        ButterKnife.bind(this);
        mPresenter = new AddCirclePresenter(this);
        mAddCircleImage.setLayoutManager(new LinearLayoutManager(this));
        mAddCircleImage.setAdapter(new CommonAdapter<String>(this, R.layout.item_circle_image, mImageRows) {
            @Override
            protected void convert(ViewHolder holder, String row, final int position) {
                holder.setText(R.id.content, row);
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the last row, the add row appended by showPictures, reacts to a
                        // click; clicks on picture rows do nothing.
                        if (position == mImageRows.size() - 1) {
                            // Image-only gallery, multiple choice, at most 9, compressed,
                            // preselected with mPictures; the result returns under CHOOSE_REQUEST.
                            PictureSelector.create(AddCircleActivity.this).openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(9).selectionMode(PictureConfig.MULTIPLE)
                                    .compress(true).selectionMedia(mPictures).forResult(CHOOSE_REQUEST);
                        }
                    }
                });
            }
        });
        // mPictures starts empty, so the list first shows only the add row and the video area
        // stays visible.
        showPictures();
        mPresenter.getTagList();
        mAddCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count of the content.
                contentNum.setText(String.valueOf(s.length()));
            }
        });
    }

    /**
     * Rebuilds the rows from mPictures; for example, two pictures give three rows: path1, path2,
     * then the add row.
     */
    private void showPictures() {
        mImageRows.clear();
        for (LocalMedia media : mPictures) {
            mImageRows.add(media.getCompressPath());
        }
        mImageRows.add("+ 添加图片");
        // Needed because the rows list was changed in place behind the adapter.
        mAddCircleImage.getAdapter().notifyDataSetChanged();
        // 图片与视频二选一
        mAddVideoLayout.setVisibility(mPictures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 选中的视频：取首帧作封面（取不到则保留占位），隐藏图片。 */
    private void showVideo(String path) {
        mVideoPath = path;
        // Clears any earlier cover first, so a cover from a previous video is never uploaded with
        // this one.
        mVideoCoverFile = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The frame at time 0 becomes the cover. When it is null, the cover view keeps what it
        // showed before and no cover file is uploaded.
        Bitmap frame = retriever.getFrameAtTime(0);
        try {
            retriever.release();
            if (frame != null) {
                mVideoCover.setImageBitmap(frame);
                // Fixed file name, so each new cover overwrites the last one.
                mVideoCoverFile = new File(getCacheDir(), "video_cover.jpg");
                try (FileOutputStream out = new FileOutputStream(mVideoCoverFile)) {
                    // JPEG at quality 80; try-with-resources closes the stream even when writing
                    // throws.
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
        } catch (IOException e) {
            // A cover file whose write failed is dropped so it is not uploaded.
            mVideoCoverFile = null;
        }
        // Shows the video preview and hides both the add-video button and the image list.
        mVideoYu.setVisibility(View.VISIBLE);
        findViewById(R.id.add_video_img).setVisibility(View.GONE);
        mAddCircleImage.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Replaces the selection rather than merging. Because the picker was preselected with
            // the old list, earlier picks survive unless the user deselected them.
            mPictures = PictureSelector.obtainMultipleResult(data);
            showPictures();
        } else if (requestCode == VIDEO_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> video = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; an empty result is ignored, and a cancelled pick
            // (result not OK) leaves every field unchanged.
            if (!video.isEmpty()) {
                showVideo(video.get(0).getPath());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_circle_cancel:
                finish();
                break;
            case R.id.add_circle_submit:
                // Blocks only when the trimmed text, the pictures and the video are all empty; any
                // one of them is enough to post.
                if (mAddCircleContent.getText().toString().trim().isEmpty() && mPictures.isEmpty() && mVideoPath == null) {
                    showToast("请输入内容！", 2);
                } else {
                    // true makes setCheckType go on to the actual posting; the mode is fetched
                    // fresh on each submit.
                    mPresenter.getCheckType(true);
                }
                break;
            case R.id.add_video_img:
                // Video gallery limited to one item, returned under VIDEO_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).forResult(VIDEO_REQUEST);
                break;
            case R.id.video_image_delete:
                // Clearing the path makes submit and upload fall back to the text or picture
                // branches; the image list becomes usable again.
                mVideoPath = null;
                mVideoCover.setImageDrawable(null);
                mVideoYu.setVisibility(View.GONE);
                findViewById(R.id.add_video_img).setVisibility(View.VISIBLE);
                mAddCircleImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getTagError() {
        // Hides the whole tag section when tags can't be loaded.
        taglistLayout.setVisibility(View.GONE);
    }

    @Override
    public void getTagSuccess(final List<CircleHomeBean.TagList> bean) {
        mCircleTags.setAdapter(new TagAdapter<CircleHomeBean.TagList>(bean) {
            @Override
            public View getView(FlowLayout parent, int position, CircleHomeBean.TagList tag) {
                TextView view = new TextView(AddCircleActivity.this);
                // setPadding takes pixels, not dp.
                view.setPadding(16, 8, 16, 8);
                view.setText(tag.getName());
                return view;
            }
        });
        mCircleTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 单选话题
                mTags.setLength(0);
                // The position indexes bean directly because the adapter creates one child per tag
                // in list order. Every child is then recoloured so that only the clicked tag is
                // highlighted.
                mTags.append(bean.get(position).getName());
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(i == position);
                    ((TextView) parent.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.global_base : R.color.global_black_lv1));
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void postError(String msg) {
        dismissLoading();
        showToast(msg, 2);
    }

    @Override
    public void postSuccess(int id) {
        dismissLoading();
        // Mode 1 gives the awaiting-review message; any other value gives the plain success
        // message.
        showToast(mCheckMode == 1 ? "发布成功，等待审核！" : "发布成功！", 4);
        // Requests the posting reward for the stored user name; the screen closes in
        // getCoinSuccess or getCoinFailure, not here.
        mPresenter.getCoin((String) AppContext.getApp().getConValue("userName"));
    }

    @Override
    public void getTokenError() {
        showToast("获取上传凭证失败！", 2);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean camera) {
        // Pictures are added by compressed path with no type set. With a video, the video goes in
        // with type 3 and, when present, its cover with type 4.
        List<UploadBean> list = new ArrayList<>();
        for (LocalMedia media : mPictures) {
            UploadBean upload = new UploadBean();
            upload.setPath(media.getCompressPath());
            list.add(upload);
        }
        if (mVideoPath != null) {
            list.add(upload(3, mVideoPath));
            if (mVideoCoverFile != null) {
                list.add(upload(4, mVideoCoverFile.getPath()));
            }
        }
        // Loading is dismissed by postSuccess or postError, or right away by uplaodError.
        showSimpleLoading();
        QiniuUpload.getQiniuUpload().UploadFiles(list, bean.getUptoken(), bean.getPrefix(), new UploadResultListener() {
            @Override
            public void uploadPre(double percent) {
            }

            @Override
            public void uploadSuccess(List<UploadBean> list) {
                // The branch is decided by mVideoPath when the upload finishes: video posts go
                // through combinationVideoData with type 3, image posts through combinationData
                // with type 2.
                if (mVideoPath != null) {
                    mPresenter.combinationVideoData(mAddCircleContent.getText().toString(), mTags.toString(),
                            mAddCircleLocation.getText().toString(), 3, list);
                } else {
                    mPresenter.combinationData(mAddCircleContent.getText().toString(), mTags.toString(),
                            mAddCircleLocation.getText().toString(), 2, list);
                }
            }

            @Override
            public void uplaodError() {
                dismissLoading();
                showToast("图片上传失败！", 2);
            }
        });
    }

    /**
     * Builds an upload entry with an explicit type, used for the video and its cover.
     */
    private static UploadBean upload(int type, String path) {
        UploadBean upload = new UploadBean();
        upload.setType(type);
        upload.setPath(path);
        return upload;
    }

    /** 审核方式（1 = 先审后发）：发布时先问，再提交文字或上传图片/视频。 */
    @Override
    public void setCheckType(int mode, boolean isUp) {
        // The mode is stored even when isUp is false.
        mCheckMode = mode;
        // false means the mode was only being queried; nothing is posted.
        if (!isUp) {
            return;
        }
        // Text-only posts go straight to postData with type 1 and the tag buffer. Posts with media
        // first need an upload token and continue in getTokenSuccess.
        if (mPictures.isEmpty() && mVideoPath == null) {
            mPresenter.postData(mAddCircleContent.getText().toString(), mTags, mAddCircleLocation.getText().toString(), 1);
        } else {
            mPresenter.getToken();
        }
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        // Shows the coin amount granted, then closes.
        showToast("发布动态，金币+" + coinBean.getCoin(), 4);
        finish();
    }

    @Override
    public void getCoinFailure(String msg) {
        // Closes the screen without showing the reward failure.
        finish();
    }
}
