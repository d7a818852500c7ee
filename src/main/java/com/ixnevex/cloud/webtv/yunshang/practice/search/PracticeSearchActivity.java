/*
 * Runs a search over practice streets and service projects and shows the hits as a grouped list. A
 * keyword comes from the IME search key, the confirm button or a history tag, and is stored in
 * keyWords. It then goes to mPresenter.doSearch. The model's HTTP reply comes back through
 * setResult or searchError. On success the keyword is saved to the history kept under the Hawk key
 * "practice_histroy", which holds at most ten entries with the newest first. The reply is also
 * flattened into indexList as header, street and project rows, and tapping a row routes to a
 * detail screen. The views must be bound and commonAdapter built in initView before setListener
 * runs.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSearchBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.CommonDialog;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route("practice_search")
public class PracticeSearchActivity extends BaseActivity implements PracticeSearchContract.PracticeSearchView {

    /**
     * These views are assigned by PracticeSearchActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.commit_cancel_btn)
    TextView commitCancelBtn;
    @BindView(R.id.search_keywords)
    EditText searchKeywords;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.history_layout)
    RelativeLayout historyLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * In-memory copy of the stored history that backs the tag layout; tag clicks index into it, so
     * it must be rebuilt through setHistory whenever the stored list changes.
     */
    private List<String> keyHistroy = new ArrayList<>();
    /**
     * The same list instance is handed to commonAdapter, so it is always cleared and refilled in
     * place and never replaced; otherwise the adapter would keep showing the old list.
     */
    private List<PracticeSearchIndexBean> indexList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private PracticeSearchPresenter mPresenter;
    //关键字
    private String keyWords;
    //活动Id
    private String instId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_search);
        ButterKnife.bind(this);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard; older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //白色状态栏，深色状态栏图标
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The presenter is created before setListener, because every listener it installs calls
        // mPresenter.
        mPresenter = new PracticeSearchPresenter(this);

        // May be null when the caller passes no "id" extra; it is copied into every result row as
        // instId and later sent to the street detail screen.
        instId = this.getIntent().getStringExtra("id");

        initView();
        // Must follow initView because it attaches a click listener to commonAdapter, which
        // initView creates.
        setListener();
    }

    private void initView() {
        // Starts in the Success state so that the history and the empty list are visible before
        // any search has run.
        loadMask.setStatus(LoadingLayout.Success);
        setHistory();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        commonAdapter = new CommonAdapter<PracticeSearchIndexBean>(this, R.layout.item_practice_search, indexList) {
            @Override
            protected void convert(ViewHolder holder, PracticeSearchIndexBean item, int position) {
                TextView title = holder.getView(R.id.title);
                title.setText(item.getName());
                // Type 0 marks a section header, which is drawn bold and without a divider; street
                // and project rows are drawn normal with a divider.
                if (item.getType() == 0) {
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.setVisible(R.id.divider, false);
                } else {
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.setVisible(R.id.divider, true);
                }
            }
        };
        recycleView.setAdapter(commonAdapter);
    }

    /**
     * Reloads the history from storage on every call. When nothing is stored, or the stored list
     * is empty, the whole history panel is hidden. Otherwise a new TagAdapter is set so the tags
     * redraw.
     */
    private void setHistory() {
        keyHistroy.clear();
        List<String> list = Hawk.get("practice_histroy");
        if (list != null && list.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            keyHistroy.addAll(list);
            flowlayout.setAdapter(new TagAdapter<String>(keyHistroy) {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against flowlayout with attachToRoot false, so it gets the parent's
                    // layout params but TagFlowLayout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(PracticeSearchActivity.this).inflate(R.layout.item_practice_histroy, flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label while the search runs; setResult and
                // searchError put back a retry label.
                loadMask.setReloadButtonText("加载中...");
                // Repeats the last keyWords, which afterTextChanged and the submit paths keep
                // current.
                mPresenter.doSearch(keyWords);
            }
        });

        searchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyWords follows every edit, so a reload or a history save uses the current text
                // even if it was never submitted.
                keyWords = s.toString();
                // Text that is only whitespace counts as empty. For example, "  " sets the label
                // to "取消", and onViewClicked then finishes the screen instead of searching.
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0) {
                    commitCancelBtn.setText("确定");
                } else {
                    commitCancelBtn.setText("取消");
                }
            }
        });

        searchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Returning false leaves the editor's
                // default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = searchKeywords.getText().toString();
                    mPresenter.doSearch(keyWords);
                    hideInput();
                }
                return false;
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Position lines up with keyHistroy because the TagAdapter was built from that
                // same list in setHistory.
                keyWords = keyHistroy.get(position);
                mPresenter.doSearch(keyWords);

                return false;
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Header rows (type 0) match no case, so tapping them does nothing. For a street
                // row, the row's instId goes out as "id" and the row id goes out as "streetId".
                // A project row sends its own id together with the user name held in AppContext.
                PracticeSearchIndexBean bean = indexList.get(position);
                switch (bean.getType()) {
                    case 1:
                        Router.build("practice_street_detail")
                                .with("id", "" + bean.getInstId())
                                .with("streetId", "" + bean.getId())
                                .with("title", bean.getName())
                                .go(PracticeSearchActivity.this);
                        break;
                    case 2:
                        // The cast assumes AppContext holds a String under "userName".
                        String userName = (String) AppContext.getApp().getConValue("userName");
                        Router.build("practice_act_detail")
                                .with("id", "" + bean.getId())
                                .with("title", bean.getName())
                                .with("userName", userName)
                                .go(PracticeSearchActivity.this);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setResult(PracticeSearchBean bean) {
        // A successful reply clears any empty or error state left by an earlier failed search.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试！");

        // The keyword is compared with equals, so case and spacing count: "Park" and "park " are
        // stored as two entries. If the keyword is already present, the order is left as is and
        // the panel is not rebuilt.
        if (Hawk.contains("practice_histroy")) {
            List<String> list = Hawk.get("practice_histroy");
            //判断如果 添加的 关键字不在 历史记录中时，再添加。存在时 不添加
            boolean isNew = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyWords)) {
                    isNew = false;
                }
            }
            if (isNew) {
                // The newest keyword goes first. For example, ten stored entries plus one new
                // keyword make eleven, and subList(0, 10) drops the oldest, which is the last one.
                list.add(0, keyWords);
                if (list.size() > 10) {
                    Hawk.put("practice_histroy", list.subList(0, 10));
                } else {
                    Hawk.put("practice_histroy", list);
                }
                setHistory();
            }
        } else {
            // This is the first saved search, so a one-entry list creates the stored history.
            List<String> list = new ArrayList<>();
            list.add(keyWords);
            Hawk.put("practice_histroy", list);
            setHistory();
        }

        // Rebuilt from scratch on every reply. For example, two streets and one project give five
        // rows: the "街道" header, two type 1 rows, the "服务项目" header and one type 2 row. Header
        // rows carry id 0 and an empty instId.
        indexList.clear();
        List<PracticeSearchIndexBean> list = new ArrayList<>();
        if (bean.getInst() != null && bean.getInst().size() > 0) {
            list.add(new PracticeSearchIndexBean(0, "街道", "", 0));
            for (int i = 0; i < bean.getInst().size(); i++) {
                list.add(new PracticeSearchIndexBean(1, bean.getInst().get(i).getName(), instId, bean.getInst().get(i).getId()));
            }
        }

        if (bean.getAct() != null && bean.getAct().size() > 0) {
            list.add(new PracticeSearchIndexBean(0, "服务项目", "", 0));
            for (int i = 0; i < bean.getAct().size(); i++) {
                list.add(new PracticeSearchIndexBean(2, bean.getAct().get(i).getName(), instId, bean.getAct().get(i).getId()));
            }
        }

        indexList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * A lost network always shows the network error. Otherwise the state is chosen from the
     * message text: the model's "暂无…" message shows the empty state, and any other text shows the
     * content error. Changing the model's wording therefore changes which state appears.
     */
    @Override
    public void searchError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.empty_content);
                loadMask.setEmptyText(msg);
            } else {
                loadMask.setStatus(LoadingLayout.Error);
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    /**
     * One row of the result list. Type 0 is a section header, 1 a street and 2 a service project.
     * instId carries the screen's institution id, and id is the item's server id.
     */
    private class PracticeSearchIndexBean implements Serializable {
        private int type;
        private String name;
        private String instId;
        private int id;

        PracticeSearchIndexBean(int type, String name, String instId, int id) {
            this.type = type;
            this.name = name;
            this.instId = instId;
            this.id = id;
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

        public String getInstId() {
            return instId;
        }

        public void setInstId(String instId) {
            this.instId = instId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * The confirm/cancel button acts according to the label that afterTextChanged last set on it.
     */
    @OnClick({R.id.commit_cancel_btn, R.id.search_delete, R.id.history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_cancel_btn:
                if (commitCancelBtn.getText().toString().equals("取消")) {
                    finish();
                } else {
                    keyWords = searchKeywords.getText().toString();
                    mPresenter.doSearch(keyWords);
                }
                break;
            case R.id.search_delete:
                // Clearing the field also fires afterTextChanged, which sets keyWords to the empty
                // text again and resets the button label to "取消".
                keyWords = "";
                searchKeywords.setText("");
                break;
            case R.id.history_delete:
                // The stored history is removed only on confirmation; setHistory then finds
                // nothing stored and hides the panel.
                new CommonDialog.Builder(this)
                        .setTitle("提示", R.color.global_black_lv1)
                        .setMessage("是否确定删除历史记录？", R.color.global_black_lv2)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Hawk.delete("practice_histroy");
                                setHistory();
                            }
                        }, R.color.global_base)
                        .setNegativeButton("取消", null, R.color.global_gray_lv2)
                        .show();
                break;
        }
    }
}
