/*
 * Response wrapper whose data is one PracticeSignBean with its tag and org lists.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;

public class JsonPracticeTag extends BaseBean<PracticeSignBean> {
}
