/*
 * Holds one points-shop item: picture, name, description, point price, receipt text, stock
 * figures, shop contact details in the nested ShopBean, and detail images that each carry a URL.
 * There are no setters or constructors, so the fields keep their Java defaults (0 or null) unless
 * they are set reflectively.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 积分商品 */
public class PracticeShopListBean {

    private int id;
    private String itemPic;
    private String itemName;
    private String itemDesc;
    private int point;
    private String receipt;
    /**
     * stock and total are separate ints read as sent; nothing here checks one against the other.
     */
    private int stock;
    private int total;
    /**
     * Nested object reference that may be null, so check it before reading the address or phone.
     */
    private ShopBean shop;
    private List<ShopDetailImage> imgs;

    public int getId() {
        return id;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getPoint() {
        return point;
    }

    public String getReceipt() {
        return receipt;
    }

    public int getStock() {
        return stock;
    }

    public int getTotal() {
        return total;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<ShopDetailImage> getImgs() {
        return imgs;
    }

    public static class ShopBean {

        private String address;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class ShopDetailImage {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
