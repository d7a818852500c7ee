/*
 * Fixes BaseBean's type argument to a list of PracticeOrderListBean, so the payload type is named
 * by a concrete class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;

import java.util.List;

public class JsonPracticeOrderList extends BaseBean<List<PracticeOrderListBean>> {
}
