/*
 * Response wrapper whose data is a list of CircleHomeBean.User, the same type that JsonRecFriends
 * uses.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCircleShield extends BaseBean<List<CircleHomeBean.User>> {
}
