package com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CampaignCommentBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignAlbumsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;

import java.util.List;

/**
 * 线下活动详情页（路由 activity_offline）：占位，待本页的任务实现。
 */
public class OffLineCampaignActivity extends BaseActivity implements OffLineCampaignContract.OffLineCampaignView {

    @Override
    public void init() {
    }

    @Override
    public void showLog(String message) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showSuccess(OffLineCampaignDetailBean bean) {
    }

    @Override
    public void showCommentError() {
    }

    @Override
    public void showCommentSuccess(List<CampaignCommentBean> list) {
    }

    @Override
    public void showAlbumsError() {
    }

    @Override
    public void showAlbums(List<OffLineCampaignAlbumsBean> list) {
    }

    @Override
    public void sendCommentError() {
    }

    @Override
    public void sendCommentSuccess() {
    }
}
