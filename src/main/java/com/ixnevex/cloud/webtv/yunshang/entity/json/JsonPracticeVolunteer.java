/*
 * Response wrapper whose data is a list of PracticeVolunteerBean; JsonPracticeVolunteerDetail
 * wraps the detail type.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class JsonPracticeVolunteer extends BaseBean<List<PracticeVolunteerBean>> {
}
