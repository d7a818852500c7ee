package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.click;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.open;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignOrgBean;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrigationSearchActivityTest {

    @Test
    public void picksOneOrganisationAndJumpsToAKeyword() throws Exception {
        // two institutions with 15 teams each: the second group starts far below the screen
        StringBuilder json = new StringBuilder("[");
        for (int g = 0; g < 2; g++) {
            json.append(g == 0 ? "" : ",").append("{\"insName\":\"机构").append(g).append("\",\"orgList\":[");
            for (int i = 0; i < 15; i++) {
                json.append(i == 0 ? "" : ",").append("{\"id\":").append(g * 100 + i).append(",\"name\":\"队").append(g * 100 + i).append("\"}");
            }
            json.append("]}");
        }
        ArrayList<PracticeSignOrgBean> groups = new Gson().fromJson(json + "]", new TypeToken<ArrayList<PracticeSignOrgBean>>() {
        }.getType());
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", groups);
        try (ActivityController<PracticeOrigationSearchActivity> c = open(PracticeOrigationSearchActivity.class,
                Router.build("practice_tag_search").with("bundle", bundle))) {
            Activity a = c.get();
            RecyclerView rv = a.findViewById(R.id.recycle_view);
            assertEquals(32, rv.getAdapter().getItemCount());
            assertEquals("机构0", texts(rv, R.id.title).get(0));
            assertFalse(texts(rv, R.id.title).contains("队110"));
            click(rv.getChildAt(1)); // 队0

            EditText search = a.findViewById(R.id.search_txt);
            click(a.findViewById(R.id.search_btn));
            assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
            search.setText("队110");
            click(a.findViewById(R.id.search_btn));
            StandIn.waitFor("the jump", () -> texts(rv, R.id.title).contains("队110"));
            search.setText("无此队");
            click(a.findViewById(R.id.search_btn));
            assertEquals("无相关内容！", ShadowToast.getTextOfLatestToast());

            // one choice only: the second tap replaces the first
            click(rv.getChildAt(texts(rv, R.id.title).indexOf("队110")));
            click(a.findViewById(R.id.commit));
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            List<PracticeSignOrgBean> back = (List<PracticeSignOrgBean>) shadowOf(a).getResultIntent().getSerializableExtra("list");
            List<Integer> checked = new ArrayList<>();
            for (PracticeSignOrgBean g : back) {
                for (PracticeSignOrgBean.PracticeSignOrgList o : g.getOrgList()) {
                    if (o.isChecked()) {
                        checked.add(o.getId());
                    }
                }
            }
            assertEquals(java.util.Collections.singletonList(110), checked);
            assertTrue(a.isFinishing());
        }
    }
}
