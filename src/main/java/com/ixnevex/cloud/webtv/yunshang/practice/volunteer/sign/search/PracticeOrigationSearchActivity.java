/*
 * Lets the user pick one organization from grouped lists passed in by the caller, then hands the
 * updated list back. onCreate reads the groups from the intent and flattens them into indexList,
 * which holds title rows (type 0) and organization rows (type 1). The adapter draws that list
 * through two row delegates. A tap on an organization row checks it and unchecks every other one,
 * both in indexList and in mDataList. Commit returns mDataList as the activity result, and search
 * scrolls to the first row whose name contains the keyword.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignOrgBean;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.item.ItemPracticeSeacrhOrg;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.item.ItemPracticeSearchTitle;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route("practice_tag_search")
public class PracticeOrigationSearchActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.search_txt)
    EditText searchTxt;
    private MultiItemTypeAdapter<SearchIndexBean> mAdapter;
    private List<SearchIndexBean> indexList = new ArrayList<>();
    private List<PracticeSignOrgBean> mDataList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_tag_search);
        // The light status bar flag only exists from API 23, so older devices keep the default
        // bar. Here the bar is white with dark icons.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Precondition: the caller must put a Bundle under "bundle" holding the group list under
        // "list".
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        mDataList = (List<PracticeSignOrgBean>) mBundle.getSerializable("list");
        // Binding must follow setContentView so the views exist, and it must precede initView,
        // which uses recycleView.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // indexList is filled before the adapter is built. The adapter keeps this same list, so
        // later flag changes on its entries appear after notifyDataSetChanged.
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        mAdapter = new MultiItemTypeAdapter<>(this, indexList);
        // Each delegate claims rows by type: the organization delegate takes type 1 and the title
        // delegate takes type 0.
        mAdapter.addItemViewDelegate(new ItemPracticeSeacrhOrg(this));
        mAdapter.addItemViewDelegate(new ItemPracticeSearchTitle(this));
        recycleView.setAdapter(mAdapter);
    }

    /**
     * Example: groups A{x, y} and B{z} give [A(0), x(1), y(1), B(0), z(1)]. Title rows carry a
     * null bean. A null or empty mDataList leaves the screen empty.
     */
    private void initData() {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                indexList.add(new SearchIndexBean(0, mDataList.get(i).getInsName(), null));
                List<PracticeSignOrgBean.PracticeSignOrgList> orgList = mDataList.get(i).getOrgList();
                for (int j = 0; j < orgList.size(); j++) {
                    indexList.add(new SearchIndexBean(1, orgList.get(j).getName(), orgList.get(j)));
                }
            }
        }
    }

    private void setListener() {
        // Must run after initView, because mAdapter is assigned there.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes indexList directly, because the adapter was built on that
                // list.
                SearchIndexBean mIndexBean = indexList.get(position);
                // A tap on a title row changes no flags but still refreshes the list.
                if (mIndexBean.getType() == 1) {
                    // Single selection: only the tapped organization row stays checked. Title rows
                    // are skipped because their bean is null.
                    for (int i = 0; i < indexList.size(); i++) {
                        if (indexList.get(i).getType() == 1) {
                            if (i == position) {
                                indexList.get(i).getBean().setChecked(true);
                            } else {
                                indexList.get(i).getBean().setChecked(false);
                            }
                        }
                    }
                    // Applies the same choice by id on mDataList, which is what commit returns.
                    // Every organization with the tapped id ends up checked, so one listed under
                    // two groups is checked in both.
                    for (int i = 0; i < mDataList.size(); i++) {
                        List<PracticeSignOrgBean.PracticeSignOrgList> orgList = mDataList.get(i).getOrgList();
                        for (int j = 0; j < orgList.size(); j++) {
                            if (orgList.get(j).getId() == mIndexBean.getBean().getId()) {
                                orgList.get(j).setChecked(true);
                            } else {
                                orgList.get(j).setChecked(false);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * The generated binding wires all three buttons to this method with debounced listeners.
     */
    @OnClick({R.id.back_btn, R.id.commit, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                hideInput();
                break;
            // The result carries the whole group list with its checked flags under "list". The
            // caller reads the selection from those flags.
            case R.id.commit:
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("list", (Serializable) mDataList);
                intent.putExtras(mBundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.search_btn:
                // A blank keyword only shows a toast and does no search.
                if (StringUtils.isEmpty(searchTxt.getText().toString())) {
                    showToast("请输入关键字！", 4);
                } else {
                    // Linear scan over every row, titles included, using a case-sensitive
                    // substring match. The first hit wins: a keyword matching group B's title
                    // scrolls to that title row, not to its organizations.
                    for (int i = 0; i < indexList.size(); i++) {
                        if (indexList.get(i).getName().contains(searchTxt.getText().toString())) {
                            recycleView.scrollToPosition(i);
                            return;
                        }
                    }
                    showToast("无相关内容！", 4);
                }
                break;
        }
    }

    /**
     * One row of the flattened list. Type 0 is a title with only a name. Type 1 is an organization
     * whose bean is the same object stored in mDataList.
     */
    public class SearchIndexBean implements Serializable {
        private int type;
        private String name;
        private PracticeSignOrgBean.PracticeSignOrgList bean;

        SearchIndexBean(int type, String name, PracticeSignOrgBean.PracticeSignOrgList bean) {
            this.type = type;
            this.name = name;
            this.bean = bean;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PracticeSignOrgBean.PracticeSignOrgList getBean() {
            return bean;
        }

        public void setBean(PracticeSignOrgBean.PracticeSignOrgList bean) {
            this.bean = bean;
        }
    }
}
