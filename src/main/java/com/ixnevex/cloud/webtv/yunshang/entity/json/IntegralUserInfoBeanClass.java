package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class IntegralUserInfoBeanClass extends BaseBean<IntegralUserInfoBeanClass.DataBean> {

    public static class DataBean {
    }
}
