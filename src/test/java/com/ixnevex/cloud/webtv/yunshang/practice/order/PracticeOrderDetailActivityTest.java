package com.ixnevex.cloud.webtv.yunshang.practice.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.PracticeActDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail.PracticeOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrderDetailActivityTest {

    private static Activity open(String json) {
        Router.build("practice_order_detail").with("bean", new Gson().fromJson(json, PracticeOrderBean.class))
                .go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PracticeOrderDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndItsProjectLinkOpensTheProject() {
        StandIn.login("13800000001");
        Activity detail = open("{detail:'楼下独居老人需要每周上门陪伴。',parentTypeName:'关爱帮扶',typeName:'助老服务',address:'中山路12号',"
                + "status:2,images:[{url:'http://img.practice.example/order/1.png'},{url:'http://img.practice.example/order/2.png'}],"
                + "activity:{id:1,name:'关爱空巢老人上门探访'}}");
        assertEquals("楼下独居老人需要每周上门陪伴。", text(detail, R.id.content));
        assertEquals("关爱帮扶·助老服务", text(detail, R.id.type_name));
        assertEquals("地址：中山路12号", text(detail, R.id.address));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.nine_layout)).getChildCount());
        assertEquals("关爱空巢老人上门探访", text(detail, R.id.act_title));

        detail.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(PracticeActDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("1", project.getStringExtra("id"));
        assertEquals("关爱空巢老人上门探访", project.getStringExtra("title"));
        assertEquals("13800000001", project.getStringExtra("userName"));

        // an order without pictures or project shows neither
        Activity plain = open("{detail:'清理绿化带',parentTypeName:'文明创建',typeName:'环境整治',address:'桂花社区',status:0,"
                + "images:[],activity:null}");
        assertFalse(plain.findViewById(R.id.nine_layout).isShown());
        assertFalse(plain.findViewById(R.id.act_layout).isShown());
        assertTrue(plain.findViewById(R.id.content).isShown());
    }
}
