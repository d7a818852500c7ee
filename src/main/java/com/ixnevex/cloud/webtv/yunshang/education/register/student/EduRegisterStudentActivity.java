package com.ixnevex.cloud.webtv.yunshang.education.register.student;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 edu_register_student 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class EduRegisterStudentActivity extends BaseActivity {
}
