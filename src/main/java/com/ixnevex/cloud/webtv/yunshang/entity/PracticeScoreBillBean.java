/*
 * One entry of a points ledger: a time and type string plus three optional detail objects,
 * exchange, check and transfer. Each detail object reads null when absent, so a reader must
 * null-check whichever one it uses.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 积分明细 */
public class PracticeScoreBillBean {

    private String time;
    private String type;
    private ExchangeBean exchange;
    private CheckBean check;
    private TransferBean transfer;

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public ExchangeBean getExchange() {
        return exchange;
    }

    public CheckBean getCheck() {
        return check;
    }

    public TransferBean getTransfer() {
        return transfer;
    }

    /**
     * Exchange and check details have the same shape, a detail string and an int score, but they
     * are separate types.
     */
    public static class ExchangeBean {

        private String detail;
        private int score;

        public String getDetail() {
            return detail;
        }

        public int getScore() {
            return score;
        }
    }

    public static class CheckBean {

        private String detail;
        private int score;

        public String getDetail() {
            return detail;
        }

        public int getScore() {
            return score;
        }
    }

    /**
     * Transfer detail: sender, receiver and reciverVolid are strings, and score is an int that
     * reads 0 when absent.
     */
    public static class TransferBean {

        private String sender;
        private String receiver;
        private String reciverVolid;
        private int score;

        public String getSender() {
            return sender;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReciverVolid() {
            return reciverVolid;
        }

        public int getScore() {
            return score;
        }
    }
}
