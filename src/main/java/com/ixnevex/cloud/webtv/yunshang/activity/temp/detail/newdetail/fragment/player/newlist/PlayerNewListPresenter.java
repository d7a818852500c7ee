/*
 * Turns a player list request into one GET and reports the parsed reply to the view. The actId and
 * page always go out as parameters. A keyword selects the search endpoint; otherwise byVote
 * chooses between the vote-ordered list and the time-ordered list. Replies with code 200 go to
 * showPlayers along with the requested page, and any other reply goes to showError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPlayerList;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.GetBuilder;

import okhttp3.Call;

public class PlayerNewListPresenter implements PlayerNewListContract.PlayerNewListPresenter {
    private final PlayerNewListContract.PlayerNewListView view;

    public PlayerNewListPresenter(PlayerNewListContract.PlayerNewListView view) {
        this.view = view;
    }

    @Override
    public void getPlayers(String actId, boolean byVote, String keyword, final int page) {
        GetBuilder builder = OkHttpUtils.get()
                .addParams("actId", actId)
                .addParams("page", String.valueOf(page));
        if (StringUtils.isNotEmpty(keyword)) {
            // A keyword overrides the sort order: the search endpoint receives a name parameter
            // and byVote is not used.
            builder.url(Url.ACTIVITY_PLAYER_SEARCH).addParams("name", keyword);
        } else {
            builder.url(byVote ? Url.ACTIVITY_PLAYER_LIST : Url.ACTIVITY_PLAYER_LIST_BY_TIME);
        }
        builder.build().execute(new GenericsCallback<JsonPlayerList>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Canceled calls are dropped silently; any other failure shows a fixed
                // busy-network message.
                if (!call.isCanceled()) {
                    view.showError("网络繁忙，请稍后再试");
                }
            }

            @Override
            public void onResponse(JsonPlayerList response, int id) {
                if (response.getCode() == 200) {
                    view.showPlayers(response.getData(), page);
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }
}
