/*
 * Keeps the signed-in user in AppContext's configuration map and turns server status codes into
 * messages. checkLogin reads the userName entry that setloginSuccess writes, so a user counts as
 * logged in only after that call, which also posts a login event on the bus. The three message
 * methods map the same codes differently for each group of endpoints, so callers must pick the one
 * that matches the endpoint.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

import java.util.Map;

public class LoginUtils {

    /**
     * 检查是否已登录：已登录用户的用户名保存在 AppContext
     */
    public static void checkLogin(Activity activity, LoginCallBack callBack) {
        // Blank or whitespace-only names count as not logged in, because StringUtils.isEmpty trims
        // first.
        String userName = (String) AppContext.getApp().getConValue("userName");
        callBack.login(StringUtils.isNotEmpty(userName));
    }

    /**
     * 登录成功：把用户信息存入 AppContext，并通知各页面
     *
     * @param loginType 登录方式，如 "accountLogin"
     */
    public static void setloginSuccess(UserInfoBean user, String loginType) {
        // Null fields are stored as empty strings, so readers always get a String; an empty
        // userName then reads as logged out in checkLogin.
        Map<String, Object> conf = AppContext.getApp().getConfData();
        conf.put("userName", nonNull(user.getUsername()));
        conf.put("nickName", nonNull(user.getNickName()));
        conf.put("headicon", nonNull(user.getLogo()));
        conf.put("code", nonNull(user.getInviteCode()));
        conf.put("loginType", nonNull(loginType));
        // The event is posted last, after every field has been written.
        BusFactory.getBus().post(new Event.LoginMessage(true));
    }

    /**
     * 用户（登录、验证码、密码）接口的错误码说明
     */
    public static String getMessage(int code) {
        // Any code not listed, including 200, falls to the generic failure text.
        switch (code) {
            case 201:
                return "参数错误！";
            case 202:
                return "用户不存在！";
            case 203:
                return "密码错误！";
            case 204:
                return "验证码错误！";
            case 205:
                return "验证码已失效，请重新获取！";
            case 206:
                return "该手机号已被注册！";
            case 207:
                return "验证码发送过于频繁，请稍后再试！";
            case 211:
                return "该微信尚未绑定手机号！";
            default:
                return "请求失败，请稍后再试！";
        }
    }

    /**
     * 圈子接口的错误码说明
     */
    public static String getCircleMessage(int code) {
        // Here 202 means there is no content and 203 means the user does not exist, unlike
        // getMessage, where 202 means the user does not exist.
        switch (code) {
            case 155:
                return "您已被管理员限制言论！";
            case 201:
                return "参数错误！";
            case 202:
                return "暂无任何内容！";
            case 203:
                return "用户不存在！";
            case 204:
                return "内容不存在或已被删除！";
            case 205:
                return "重复操作！";
            default:
                return "操作失败，请稍后再试！";
        }
    }

    /**
     * 积分 / 金币 / 钱包接口的错误码说明
     */
    public static String getScoreMessage(int code) {
        // TaskCenterModel uses this for every non-200 reply; 204 means the balance is too low and
        // 205 means the daily limit is reached.
        switch (code) {
            case 201:
                return "参数错误！";
            case 202:
                return "暂无任何内容！";
            case 203:
                return "用户不存在！";
            case 204:
                return "余额不足！";
            case 205:
                return "今日已达上限！";
            default:
                return "请求失败，请稍后再试！";
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Callback for checkLogin; login receives true when a non-blank user name is stored.
     */
    public interface LoginCallBack {
        void login(boolean isLogin);

        void error(String msg);
    }
}
