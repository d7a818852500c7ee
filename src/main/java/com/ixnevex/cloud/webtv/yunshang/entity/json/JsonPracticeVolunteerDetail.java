/*
 * Response wrapper whose data is one PracticeVolunteerDetailBean, the detail counterpart of the
 * JsonPracticeVolunteer list entries.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public class JsonPracticeVolunteerDetail extends BaseBean<PracticeVolunteerDetailBean> {
}
