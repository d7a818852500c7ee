/*
 * Response wrapper whose data is one CircleHomeBean; it declares no members.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

public class JsonCircleDetail extends BaseBean<CircleHomeBean> {
}
