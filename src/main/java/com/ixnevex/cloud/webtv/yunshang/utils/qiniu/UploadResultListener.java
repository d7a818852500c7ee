package com.ixnevex.cloud.webtv.yunshang.utils.qiniu;

import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.List;

/**
 * 上传结果回调（都在主线程）。
 */
public interface UploadResultListener {

    /**
     * 上传进度，0 到 1
     */
    void uploadPre(double percent);

    /**
     * 全部上传完成，每项的 getUrl() 为文件的访问地址
     */
    void uploadSuccess(List<UploadBean> list);

    /**
     * 有文件上传失败
     */
    void uplaodError();
}
