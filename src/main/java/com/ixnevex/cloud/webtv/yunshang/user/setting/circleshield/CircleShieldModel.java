package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleShield;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Sends the three circle API requests behind the shield screen: fetch the block list, block a user
 * and unblock a user. Each method builds a millisecond timestamp and derives the request key from
 * it. It then encrypts a key=value body with DESedeUtil and posts it with the timestamp in the
 * query. The reply is decoded with that same key and passed on to the presenter. A code of 200
 * counts as success. Other codes are turned into text by LoginUtils.getCircleMessage, and
 * transport failures report a fixed message.
 */
public class CircleShieldModel implements CircleShieldContract.CircleShieldModel {
    /**
     * Receives every result; the calls run asynchronously, so results arrive later through the
     * callbacks.
     */
    private CircleShieldPresenter mPresenter;

    public CircleShieldModel(CircleShieldPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getShieldList() {
        // The pattern gives a 17-digit string. The same value goes into the key and the URL query,
        // so key and request always match.
        String SDate = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String desKey = "XX" + SDate + "XXXXX";
        String url = "https://societyapi.example/api" + "?timestamp=" + SDate;

        // The stored value is cast to String, so the value under userName must have been saved as
        // a String.
        String userName = (String) AppContext.getApp().getConValue("userName");

        String json = "siteId=64" + "&method=defriendList" + "&username=" + userName;
        // Tagging by the context lets requests be cancelled in bulk through OkHttpUtils by that
        // tag. The body is the encrypted bytes of json.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(desKey, json))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleShield>(new JsonGenericsSerializator(),desKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The first argument tells failures apart: 0 means the request itself
                        // failed, 1 means the server answered with a non-200 code.
                        mPresenter.getListError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleShield shield, int id) {
                        if (shield.getCode() == 200) {
                            mPresenter.getListSuccess(shield.getData());
                        } else {
                            mPresenter.getListError(1, LoginUtils.getCircleMessage(shield.getCode()));
                        }
                    }
                });
    }

    @Override
    public void doBlock(String username, final ImageView status) {
        String SDate = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String desKey = "XX" + SDate + "XXXXX";
        String url = "https://societyapi.example/api" + "?timestamp=" + SDate;

        String userName = (String) AppContext.getApp().getConValue("userName");

        // username is the user being blocked; userName is the signed-in user making the request.
        String json = "siteId=64" + "&method=block" + "&username=" + userName + "&dstUsername=" + username;
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(desKey, json))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(
                        new JsonGenericsSerializator(),desKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.blockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onResponse(BaseBean bean, int id) {
                        // Only code 200 is success; any other code is turned into a message.
                        if (bean.getCode() == 200) {
                            mPresenter.blockSuccess("您已屏蔽该用户！", status);
                        } else {
                            mPresenter.blockError(LoginUtils.getCircleMessage(bean.getCode()));
                        }
                    }
                });
    }

    /**
     * Same flow as doBlock, sending the unblock method and reporting through the unBlock callbacks
     * with their own messages.
     */
    @Override
    public void undoBlock(String username, final ImageView status) {
        String SDate = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String desKey = "XX" + SDate + "XXXXX";
        String url = "https://societyapi.example/api" + "?timestamp=" + SDate;

        String userName = (String) AppContext.getApp().getConValue("userName");

        String json = "siteId=64" + "&method=unblock" + "&username=" + userName + "&dstUsername=" + username;
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(desKey, json))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(
                        new JsonGenericsSerializator(),desKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.unBlockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean bean, int id) {
                        // On 200 the view marks this username as unblocked and switches the icon
                        // to circle_shield_on.
                        if (bean.getCode() == 200) {
                            mPresenter.unBlockSuccess("解除屏蔽成功！", status);
                        } else {
                            mPresenter.unBlockError(LoginUtils.getCircleMessage(bean.getCode()));
                        }
                    }
                });
    }
}
