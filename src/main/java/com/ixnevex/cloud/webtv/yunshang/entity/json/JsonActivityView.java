/*
 * Response wrapper typed so that its data is a list of ActivityViewBean; it declares no members.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityViewBean;

import java.util.List;

public class JsonActivityView extends BaseBean<List<ActivityViewBean>> {
}
