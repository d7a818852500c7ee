/*
 * Message list screen. It pages through the user's message history using the date of the last
 * loaded message as the cursor. onCreate binds the adapter to mList and requests the first page
 * with an empty date. Each load-more request sends the date of the current last item. Every
 * success appends to mList, and the refresh layout's loading state is ended on both success and
 * error. Clearing asks the presenter to mark all messages as read and empties the list locally
 * straight away.
 */
package com.ixnevex.cloud.webtv.yunshang.user.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 我的消息页（路由 message）：历史消息按日期分页，清空即全部标为已读。
 */
public class MessageActivity extends BaseActivity implements MessageContract.MessageView {
    TextView messageTitle;
    RecyclerView messageRecyclerview;
    LinearLayout rootLayout;
    SmartRefreshLayout messageRefresh;
    private MessagePresenter mPresenter;
    /**
     * The adapter shares this list. Every change must therefore be made in place and followed by
     * notifyDataSetChanged.
     */
    private List<MessageDetailBean> mList = new ArrayList<>();
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        userName = (String) AppContext.getApp().getConValue("userName");
        mPresenter = new MessagePresenter(this);
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerview.setAdapter(new CommonAdapter<MessageDetailBean>(this, R.layout.item_message, mList) {
            @Override
            protected void convert(ViewHolder holder, MessageDetailBean bean, int position) {
                holder.setText(R.id.message_item_title, bean.getTitle());
                holder.setText(R.id.message_item_date, bean.getDate());
            }
        });
        messageRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor is the date of the last loaded message, or empty if none are loaded.
                // For example, after a page whose last item is dated D, the next request passes D.
                // After a clear, the request passes "" and restarts from the first page.
                mPresenter.getMessage(userName, mList.isEmpty() ? "" : mList.get(mList.size() - 1).getDate());
            }
        });
        // An empty date asks for the first page.
        mPresenter.getMessage(userName, "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.message_clean:
                // The list is emptied without waiting for the mark-read request to finish, and no
                // callback reports whether that request succeeded.
                mPresenter.domark(userName);
                mList.clear();
                messageRecyclerview.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getMessageError(int code, String msg) {
        // The load-more indicator must be stopped on failure too, or it would keep spinning.
        messageRefresh.finishLoadMore();
        Toasty.normal(this, msg).show();
    }

    @Override
    public void getMessageSuccess(List<MessageDetailBean> list) {
        messageRefresh.finishLoadMore();
        // New pages are appended, never replacing earlier items, so the same page loaded twice
        // would show up twice.
        mList.addAll(list);
        messageRecyclerview.getAdapter().notifyDataSetChanged();
    }
}
