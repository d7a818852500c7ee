/*
 * Search result split into a PracticeListBean list and a PracticeAcitivityBean list; either list
 * reads null when absent, so check it before iterating.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 实践搜索结果 */
public class PracticeSearchBean {

    private List<PracticeListBean> inst;
    private List<PracticeAcitivityBean> act;

    public List<PracticeListBean> getInst() {
        return inst;
    }

    public List<PracticeAcitivityBean> getAct() {
        return act;
    }
}
