/*
 * Read-only record of an exchanged item. useState is a boolean that reads false when absent, point
 * is an int, and createTime and code are strings. The picture, the name and the item's own
 * exchangeTime sit in the nested ItemBean, which reads null when absent, so callers null-check
 * item first.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 我兑换的商品 */
public class PracticeScoreMyShoppingBean {

    private boolean useState;
    private ItemBean item;
    private int point;
    private String createTime;
    private String code;

    public boolean isUseState() {
        return useState;
    }

    public ItemBean getItem() {
        return item;
    }

    public int getPoint() {
        return point;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCode() {
        return code;
    }

    public static class ItemBean {

        private String itemPic;
        private String itemName;
        private String exchangeTime;

        public String getItemPic() {
            return itemPic;
        }

        public String getItemName() {
            return itemName;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }
    }
}
