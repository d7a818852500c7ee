/*
 * Reuses the whole feed page from its parent, which supplies the list, comment bar, refresh and
 * result handling, and adds a horizontal strip of recommended friends. Overriding load and
 * sendComment sends every request through a FriendMomentPresenter. A first-page load also fetches
 * the recommendations. The follow buttons in the strip keep the followed state in each ImageView's
 * selected flag, which the success callbacks flip.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 好友动态：首页圈子标签页的第二页。上方推荐好友（关注/取关），下方好友动态分页，列表里评论。
 */
public class FriendMomentFragment extends CircleMomentFragment implements FriendMomentContract.FriendView {
    RecyclerView recFriends;

    /**
     * This field is set when the object is built. It is therefore ready when the parent's
     * onCreateView calls the overridden load("0").
     */
    private final FriendMomentPresenter mPresenter = new FriendMomentPresenter(this);

    public static FriendMomentFragment newInstance() {
        return new FriendMomentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates the feed layout, binds its views and starts the first load before
        // this method continues.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recFriends = view.findViewById(R.id.rec_friends);
        recFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return view;
    }

    @Override
    protected void load(String lastId) {
        // Recommended friends are fetched only for the first page, such as on refresh or reload,
        // not on load-more.
        if (lastId.equals("0")) {
            mPresenter.getRecFriends();
        }
        mPresenter.getContent(lastId);
    }

    @Override
    protected void sendComment(String topicId, String content) {
        // Same empty target user name as the parent, sent through this page's presenter.
        mPresenter.sendComment(topicId, content, "");
    }

    @Override
    public void setRecError() {
        // When the recommendation request fails, only the strip is hidden; the feed is left as it
        // is.
        recFriends.setVisibility(View.GONE);
    }

    @Override
    public void setRecFriends(List<CircleHomeBean.User> list) {
        recFriends.setVisibility(View.VISIBLE);
        // A new adapter is set for each result, so the strip always shows just the latest list.
        recFriends.setAdapter(new CommonAdapter<CircleHomeBean.User>(getContext(), R.layout.item_circle_friend, list) {
            @Override
            protected void convert(ViewHolder holder, final CircleHomeBean.User user, final int position) {
                holder.setText(R.id.nickName, user.getNickName());
                final ImageView status = holder.getView(R.id.status);
                // Each bind starts the icon as not followed; the followed state exists only as the
                // view's selected flag.
                status.setImageResource(R.drawable.circle_follow_off);
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selected = 已关注
                        if (status.isSelected()) {
                            // Unfollow is chosen when the flag is set; the flag is flipped only by
                            // the success callbacks, so a failed request leaves the button
                            // unchanged.
                            mPresenter.undoFollow(user.getUsername(), status, position);
                        } else {
                            mPresenter.doFollow(user.getUsername(), status, position);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void followError(String msg, ImageView view) {
        // The button is left as it was on failure.
        showToast(msg, 2);
    }

    @Override
    public void followSuccess(ImageView view, int pos) {
        showToast("关注成功！", 4);
        // The selected flag is set together with the icon, so the next click chooses unfollow.
        view.setSelected(true);
        view.setImageResource(R.drawable.circle_follow_on);
        // The first page of the feed is fetched again, without the recommendations;
        // unFollowSuccess does not reload.
        mPresenter.getContent("0");
    }

    @Override
    public void unFollowError(String msg, ImageView view) {
        showToast(msg, 2);
    }

    @Override
    public void unFollowSuccess(ImageView view, int pos) {
        showToast("取关成功！", 4);
        view.setSelected(false);
        view.setImageResource(R.drawable.circle_follow_off);
    }

}
