/*
 * Response wrapper whose data is a list of MessageDetailBean; it declares no members.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

public class JsonMessage extends BaseBean<List<MessageDetailBean>> {
}
