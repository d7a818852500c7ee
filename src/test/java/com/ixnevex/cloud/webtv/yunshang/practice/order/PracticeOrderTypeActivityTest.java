package com.ixnevex.cloud.webtv.yunshang.practice.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.practice.order.type.PracticeOrderTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrderTypeActivityTest {

    @Test
    public void showsTheMattersOfTheCheckedCategoryAndReturnsTheOneChosen() {
        ArrayList<PracticeOrderListBean> list = new Gson().fromJson("[{name:'关爱帮扶',sub:[{id:11,name:'助老服务'}]},"
                        + "{name:'文明创建',checked:true,sub:[{id:21,name:'环境整治',checked:true},{id:22,name:'文明劝导'}]}]",
                new TypeToken<ArrayList<PracticeOrderListBean>>() { }.getType());
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putSerializable("list", list);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.build("practice_order_type").with("bundle", bundle).requestCode(202).go(caller);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(PracticeOrderTypeActivity.class, intent).setup().get();

        assertEquals("选择事项", ((TextView) chooser.findViewById(R.id.title)).getText().toString());
        ListView rows = chooser.findViewById(R.id.type_list);
        assertEquals(2, rows.getCount());
        assertEquals("文明劝导", rows.getItemAtPosition(1));
        assertEquals(0, rows.getCheckedItemPosition());

        shadowOf(rows).performItemClick(1);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        List<PracticeOrderListBean> back = (List<PracticeOrderListBean>) shadowOf(chooser).getResultIntent().getSerializableExtra("list");
        assertTrue(back.get(1).isChecked());
        assertFalse(back.get(1).getSub().get(0).isChecked());
        assertTrue(back.get(1).getSub().get(1).isChecked());
        assertFalse(back.get(0).isChecked());
    }
}
