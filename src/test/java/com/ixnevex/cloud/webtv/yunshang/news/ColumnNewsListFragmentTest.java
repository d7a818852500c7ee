/*
 * Tests the fragment that lists a section's sub-columns by hosting it in a bare AppCompatActivity.
 * Section 30 must show two sub-columns, and tapping one opens ColumnNewsDetailActivity with that
 * column's title, id and cover. Section 99 must show the empty state. host prepares
 * StandIn.server() before attaching the fragment.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.news.column.ColumnNewsListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.column.detail.ColumnNewsDetailActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColumnNewsListFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so getView is non-null as soon as host
     * returns; android.R.id.content is the activity's root content frame.
     */
    private ColumnNewsListFragment host(ColumnNewsListFragment fragment) throws Exception {
        StandIn.server();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsTheSubColumnsOfTheSectionAndATapOpensTheColumn() throws Exception {
        ColumnNewsListFragment fragment = host(ColumnNewsListFragment.newInstance("30", 1));
        final RecyclerView list = fragment.getView().findViewById(R.id.recycle_view);
        // The rows arrive asynchronously, so the wait for exactly two children comes before any
        // getChildAt.
        StandIn.waitFor("the sub-columns", () -> list.getChildCount() == 2);
        assertEquals("城关镇", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("乡村振兴专栏", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The application shadow records the start caused by the click once the main looper has
        // been idled.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ColumnNewsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The extras must carry the column's title, id and cover URL under the keys the detail
        // screen reads.
        assertEquals("乡村振兴专栏", started.getStringExtra("title"));
        assertEquals("1000302", started.getStringExtra("id"));
        assertEquals("http://img.newsapp.example/column/302.png", started.getStringExtra("cover"));
    }

    @Test
    public void aSectionWithoutSubColumnsSaysSo() throws Exception {
        ColumnNewsListFragment fragment = host(ColumnNewsListFragment.newInstance("99"));
        final LoadingLayout mask = fragment.getView().findViewById(R.id.load_mask);
        // The loading mask shows its empty text once the sub-column request for section 99 returns
        // nothing.
        StandIn.waitFor("the empty state", () -> StandIn.shownTexts(mask).contains("暂无任何内容！"));
    }
}
