/*
 * Response wrapper whose data is a list of AdvHomeBean, the type HomeFragment shows in its
 * horizontal banner.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;

import java.util.List;

public class JsonHomeAdv extends BaseBean<List<AdvHomeBean>> {
}
