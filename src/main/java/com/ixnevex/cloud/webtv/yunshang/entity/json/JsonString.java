/*
 * Response wrapper whose data is a plain String.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonString extends BaseBean<String> {
}
