/*
 * Response wrapper whose data is a list of NewsBean; HomeFragment appends it to its news list.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public class JsonGather extends BaseBean<List<NewsBean>> {
}
