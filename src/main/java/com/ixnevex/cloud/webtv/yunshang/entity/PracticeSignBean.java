/*
 * Carries the two sign-up choice lists: service-type tags, and service teams grouped by
 * institution.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 志愿者报名的服务类型，及按机构分组的服务队 */
public class PracticeSignBean {

    private List<PracticeSignTagBean> tags;
    private List<PracticeSignOrgBean> orgs;

    public List<PracticeSignTagBean> getTags() {
        return tags;
    }

    public List<PracticeSignOrgBean> getOrgs() {
        return orgs;
    }
}
