/*
 * One column entry with a String id, a name and a logo. The id is a String, like unionId in
 * JsonHome.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 栏目 */
public class UnionBean {

    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
