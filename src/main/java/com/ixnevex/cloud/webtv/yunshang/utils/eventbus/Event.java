/*
 * Groups the event types posted on the EventBus; subscribers tell them apart by class, and only
 * the login event carries data.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

/**
 * EventBus 事件。
 */
public class Event {

    /**
     * 关闭承载页面
     */
    public static class finishActivity {
    }

    /**
     * 登录状态变化
     */
    public static class LoginMessage {
        /**
         * The login state that subscribers react to.
         */
        private boolean login;

        public LoginMessage(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }
    }

    /**
     * 实践数据（志愿者状态、项目）需要刷新
     */
    public static class PracticeActRefresh {
    }

    /**
     * 积分需要刷新
     */
    public static class PracticeScoreRefresh {
    }
}
