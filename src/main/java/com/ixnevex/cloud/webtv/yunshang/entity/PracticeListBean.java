/*
 * Read-only practice centre or position that nests its own children. streetList holds more
 * PracticeListBean objects, so one type describes a centre and the streets under it, to any depth.
 * It also bundles the current ActBean, album pictures, news catalogues and NewsBean items.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 实践中心/阵地（街道） */
public class PracticeListBean {

    private int id;
    private String name;
    private String logo;
    private int score;
    private int actTotal;
    private int volTotal;
    private String address;
    private String telephoneNum;
    /**
     * act is a single object that reads null when absent, so callers must null-check it before
     * reading its status or name.
     */
    private ActBean act;
    private String information;
    /**
     * Every list field reads null when absent rather than empty, so each one needs a null check
     * before iterating.
     */
    private List<PracticeAlbumBean> albums;
    private List<CatalogsBean> catalogs;
    /**
     * Recursive field: its elements are full PracticeListBean objects, and each of their own
     * streetList fields may again be non-null.
     */
    private List<PracticeListBean> streetList;
    private List<NewsBean> newsList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getScore() {
        return score;
    }

    public int getActTotal() {
        return actTotal;
    }

    public int getVolTotal() {
        return volTotal;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public ActBean getAct() {
        return act;
    }

    public String getInformation() {
        return information;
    }

    public List<PracticeAlbumBean> getAlbums() {
        return albums;
    }

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public List<PracticeListBean> getStreetList() {
        return streetList;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    /** 阵地当前的服务项目 */
    public static class ActBean {

        private String status;
        private String name;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }

    /** 阵地的新闻栏目 */
    public static class CatalogsBean {

        private String catalogName;
        /**
         * catalogId is a String, matching the String catalogID in NewsBean.
         */
        private String catalogId;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCatalogId() {
            return catalogId;
        }
    }
}
