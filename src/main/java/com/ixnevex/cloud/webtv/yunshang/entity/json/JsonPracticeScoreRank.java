/*
 * Response wrapper whose data is one PracticeScoreRankBean object; it declares nothing else.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreRankBean;

public class JsonPracticeScoreRank extends BaseBean<PracticeScoreRankBean> {
}
