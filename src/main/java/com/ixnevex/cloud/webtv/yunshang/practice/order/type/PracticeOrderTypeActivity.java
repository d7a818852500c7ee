/*
 * Picker screen that lists either the categories of the bundled list (type 0) or the sub-items of
 * the currently checked category (type 1), and marks the checked entry. On a tap it rewrites the
 * checked flags in that list and returns the whole list as the result. The caller must pass a
 * bundle extra named "bundle" holding "type" and a serializable "list"; the result carries the
 * changed list under "list".
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.type;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点单类别/事项选择页（路由 practice_order_type）：bundle 里 type 0 选类别、1 选已选类别下的事项，
 * list 为整棵类别树；选中一项即把带选中标记的 list 返回给 PracticeOrderActivity。
 */
@Route(value = "practice_order_type")
public class PracticeOrderTypeActivity extends BaseActivity {

    /**
     * Whole category tree received from the caller; it is the object whose flags are changed and
     * sent back.
     */
    private List<PracticeOrderListBean> mDataList;
    /**
     * Category that was checked on entry; only set when type is not 0.
     */
    private PracticeOrderListBean mCategory;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_order_type);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        mDataList = (List<PracticeOrderListBean>) bundle.getSerializable("list");
        ((TextView) findViewById(R.id.title)).setText(type == 0 ? "选择类别" : "选择事项");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<String> names = new ArrayList<>();
        // Index in names of the entry to show as selected; stays -1 when nothing is checked. With
        // type 0 and the second of three categories checked, names.size() is 1 when it is reached,
        // so checked becomes 1.
        int checked = -1;
        for (PracticeOrderListBean bean : mDataList) {
            if (type == 0) {
                // If several categories are checked, the last one wins, since each later match
                // overwrites checked.
                checked = bean.isChecked() ? names.size() : checked;
                names.add(bean.getName());
            } else if (bean.isChecked()) {
                mCategory = bean;
            }
        }
        // With type 0 mCategory is never set, so this block only runs for type 1; if no category
        // is checked, the list stays empty.
        if (mCategory != null) {
            for (PracticeOrderListBean.SubBean sub : mCategory.getSub()) {
                checked = sub.isChecked() ? names.size() : checked;
                names.add(sub.getName());
            }
        }
        ListView listView = findViewById(R.id.type_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(checked, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mDataList for type 0 and the checked category's sub-list for
                // type 1, matching the order in which names was built, so exactly the tapped entry
                // ends up checked.
                if (type == 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setChecked(i == position);
                    }
                } else {
                    for (int i = 0; i < mCategory.getSub().size(); i++) {
                        mCategory.getSub().get(i).setChecked(i == position);
                    }
                }
                Intent intent = new Intent();
                // Wrapping in an ArrayList gives the extra a Serializable list whatever list type
                // the bundle returned.
                intent.putExtra("list", new ArrayList<>(mDataList));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
