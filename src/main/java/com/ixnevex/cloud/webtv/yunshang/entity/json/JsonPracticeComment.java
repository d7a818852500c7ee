/*
 * Response wrapper whose data is a list of PracticeCommentBean entries, with no members added.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCommentBean;

import java.util.List;

public class JsonPracticeComment extends BaseBean<List<PracticeCommentBean>> {
}
