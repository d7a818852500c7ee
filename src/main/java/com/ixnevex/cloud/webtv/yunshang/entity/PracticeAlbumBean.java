/*
 * Read-only album picture with a thumbnail path and a separate full-image path.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 阵地相册图片 */
public class PracticeAlbumBean {

    private String thumbPath;
    private String imagePath;

    public String getThumbPath() {
        return thumbPath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
