package com.ixnevex.cloud.webtv.yunshang.user.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的消息页（路由 message）：占位，字段与点击方法对应 MessageActivity_ViewBinding，待本页的任务实现。
 */
public class MessageActivity extends BaseActivity implements MessageContract.MessageView {
    TextView messageTitle;
    RecyclerView messageRecyclerview;
    LinearLayout rootLayout;
    SmartRefreshLayout messageRefresh;

    public void onViewClicked(View view) {
    }

    @Override
    public void getMessageError(int code, String msg) {
    }

    @Override
    public void getMessageSuccess(List<MessageDetailBean> list) {
    }
}
