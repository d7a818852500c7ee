/*
 * Response wrapper whose data is one PracticeShopListBean, the single-item form of
 * JsonPracticeShopList.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;

public class JsonPracticeScoreShoppingDetail extends BaseBean<PracticeShopListBean> {
}
