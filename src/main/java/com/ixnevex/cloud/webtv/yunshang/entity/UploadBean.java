/*
 * Tracks one file through upload: a type, a local path, a position, the resulting URL, and a view
 * id, view text and index. Only type, path, postion and url can be set; the remaining fields are
 * read-only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 待上传/已上传的文件 */
public class UploadBean {

    private int type;
    private String path;
    private int postion;
    /**
     * Remote address set through setUrl, kept separate from the local path field.
     */
    private String url;
    private int viewId;
    private String viewText;
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewId() {
        return viewId;
    }

    public String getViewText() {
        return viewText;
    }

    public int getIndex() {
        return index;
    }
}
