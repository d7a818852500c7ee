/*
 * Response wrapper whose data is a list of PracticeListBean, the list form of JsonPracticeHome.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class JsonStreetListBean extends BaseBean<List<PracticeListBean>> {
}
