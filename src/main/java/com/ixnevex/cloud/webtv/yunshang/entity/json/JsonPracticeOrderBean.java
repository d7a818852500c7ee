/*
 * Response wrapper whose data is a list of PracticeOrderBean entries; it declares nothing else.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;

import java.util.List;

public class JsonPracticeOrderBean extends BaseBean<List<PracticeOrderBean>> {
}
