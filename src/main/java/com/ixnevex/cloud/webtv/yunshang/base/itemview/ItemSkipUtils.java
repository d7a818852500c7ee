/*
 * Stateless singleton that maps a row's type string to a Router route, adds the row's fields as
 * extras and opens the route from the given activity. Types without a case, such as "4", and rows
 * with no type do nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.app.Activity;
import android.view.View;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

import es.dmoral.toasty.Toasty;

/**
 * 新闻列表行的点击：按行的类型打开对应页面（类型见 NewsItemDelegate）。
 */
public class ItemSkipUtils {
    /**
     * Created lazily on the first getInstance; the synchronized method keeps two threads from
     * creating separate instances.
     */
    private static ItemSkipUtils instance;

    private ItemSkipUtils() {
    }

    public static synchronized ItemSkipUtils getInstance() {
        if (instance == null) {
            instance = new ItemSkipUtils();
        }
        return instance;
    }

    /**
     * @param view 被点击的行
     */
    public void itemSkip(GlobalNewsBean bean, Activity activity, View view) {
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (bean == null || bean.getType() == null) {
            return;
        }
        switch (bean.getType()) {
            case "1":
                Router.build("news_normal").with("id", bean.getId()).go(activity);
                break;
            case "2":
                Router.build("news_picture").with("id", bean.getId())
                        .with("section", bean.getCatalogID()).go(activity);
                break;
            case "3":
                Router.build("news_video").with("id", bean.getId()).go(activity);
                break;
            case "5":
                // 直播间 id 须是整数
                try {
                    // parseInt throws NumberFormatException for a null id as well as for text such
                    // as "12a"; "12" gives room 12.
                    int roomId = Integer.parseInt(bean.getId());
                    Router.build("room_act").with("roomId", roomId).go(activity);
                } catch (NumberFormatException e) {
                    Toasty.normal(activity, "直播间不存在").show();
                }
                break;
            case "8":
                Router.build("adv").with("id", bean.getId()).with("title", bean.getTitle())
                        .with("url", bean.getRedirectURL()).go(activity);
                break;
            case "9":
                Router.build("news_live").with("newsId", bean.getId())
                        .with("liveType", bean.getLivetype()).go(activity);
                break;
            case "10":
                Router.build("news_catch").with("id", bean.getId()).go(activity);
                break;
            default:
                break;
        }
    }
}
