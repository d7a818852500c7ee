/*
 * Read-only order record that is Serializable, as is its nested Image, so a whole order, including
 * its embedded PracticeAcitivityBean, serializes in one piece. status is an int here, unlike the
 * string status inside the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

/** 我的点单 */
public class PracticeOrderBean implements Serializable {

    private String detail;
    private String parentTypeName;
    private String typeName;
    private String address;
    private int status;
    /**
     * Image here resolves to the nested PracticeOrderBean.Image, not the entity Image class with
     * width and height, because the inner declaration shadows it.
     */
    private List<Image> images;
    private PracticeAcitivityBean activity;

    public String getDetail() {
        return detail;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public List<Image> getImages() {
        return images;
    }

    public PracticeAcitivityBean getActivity() {
        return activity;
    }

    public static class Image implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
