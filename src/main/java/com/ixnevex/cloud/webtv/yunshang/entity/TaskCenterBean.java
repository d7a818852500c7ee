/*
 * Task-center state: a sign-in day count, whether today is signed, per-day coin rewards,
 * tomorrow's reward, and daily coin caps for each task kind in the nested CoinLimitBean.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 任务中心 */
public class TaskCenterBean {

    /**
     * signDays is a String, not an int, so any arithmetic on it needs parsing first.
     */
    private String signDays;
    private boolean signIn;
    /**
     * getCoinList returns this same array reference, so if a caller changes an element, this bean
     * changes too.
     */
    private int[] coinList;
    private int tomorrow;
    private CoinLimitBean coinLimit;

    public String getSignDays() {
        return signDays;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public int[] getCoinList() {
        return coinList;
    }

    public int getTomorrow() {
        return tomorrow;
    }

    public CoinLimitBean getCoinLimit() {
        return coinLimit;
    }

    /** 各任务每日金币上限 */
    public static class CoinLimitBean {

        private int news;
        private int comment;
        private int live;
        private int share;
        private int society;

        public int getNews() {
            return news;
        }

        public int getComment() {
            return comment;
        }

        public int getLive() {
            return live;
        }

        public int getShare() {
            return share;
        }

        public int getSociety() {
            return society;
        }
    }
}
