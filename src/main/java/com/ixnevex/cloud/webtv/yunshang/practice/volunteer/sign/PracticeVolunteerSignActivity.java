/*
 * Form screen with two modes chosen by the isVolunteer extra. For a plain sign-up it only checks
 * the name and sends name, phone, sex and activity id. For a volunteer application it also loads
 * volunteer tags, team tags, service groups and institutions through the presenter, lets the user
 * switch between a personal and a team application, pick tags, an institution, a group, a head
 * image and contacts, and sends all of that in one call. Presenter callbacks fill the lists and
 * switch the two loading masks; the head image is uploaded through QiniuUpload once a token
 * arrives, and the resulting URL is kept in logo for a team submission. A successful sign-up posts
 * a refresh event and closes the screen.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignOrgBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者/团体申请（isVolunteer 为 true，可带 instId）与群众活动报名（isVolunteer 为 false，id 为活动 id）
 */
@Route("practice_volunteer_sign")
public class PracticeVolunteerSignActivity extends BaseActivity implements PracticeVolunteerSignContract.PracticeVolunteerSignView {
    /**
     * Request codes that tell the group picker result apart from the image picker result in
     * onActivityResult.
     */
    private static final int ORG_REQUEST = 1;
    private static final int HEAD_REQUEST = 2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sex)
    RadioGroup sex;
    @BindView(R.id.type)
    RadioGroup type;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.political_spinner)
    Spinner politicalSpinner;
    @BindView(R.id.organization)
    TextView organization;
    @BindView(R.id.table2)
    LinearLayout table2;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.table3)
    CardView table3;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.table5)
    CardView table5;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R.id.load_mask2)
    LoadingLayout loadMask2;
    @BindView(R.id.more2)
    TextView more2;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.table4)
    LinearLayout table4;
    @BindView(R.id.contract_cb)
    CheckBox contractCheck;
    @BindView(R.id.contact_layout)
    RelativeLayout contactLayout;
    @BindView(R.id.install)
    TextView install;
    @BindView(R.id.add_contract)
    TextView addContract;
    @BindView(R.id.contact_recyclerview)
    RecyclerView contactRv;
    @BindView(R.id.team_name)
    EditText teamName;
    @BindView(R.id.summary)
    EditText summary;
    @BindView(R.id.workplace)
    EditText workPlace;

    private PracticeVolunteerSignPresenter mPresenter;
    private boolean isVolunteer;
    private String actId;
    /**
     * Id of the chosen institution as a string; empty means none is chosen. It is sent only for
     * team applications.
     */
    private String orgInsId = "";
    /**
     * URL of the uploaded head image; stays empty until an upload succeeds and is sent only for
     * team applications.
     */
    private String logo = "";
    /**
     * Local compressed path of the picked head image, read when the upload token arrives.
     */
    private String headPath;
    /**
     * Nested service group list; null until tags load or the picker returns. Its checked flags
     * decide which group id is sent.
     */
    private List<PracticeSignOrgBean> orgList;
    /**
     * volTags and teamTags hold the two loaded tag sets; tagList is what the grid shows, refilled
     * from one of them by showTags.
     */
    private List<PracticeSignTagBean> volTags = new ArrayList<>();
    private List<PracticeSignTagBean> teamTags = new ArrayList<>();
    private List<PracticeSignTagBean> tagList = new ArrayList<>();
    private List<PracticeListBean> instList = new ArrayList<>();
    /**
     * Contacts for a team application; readContracts copies the rows' text back into these beans.
     */
    private List<ContractBean> contractList = new ArrayList<>();
    private CommonAdapter<PracticeSignTagBean> tagAdapter;
    private CommonAdapter<PracticeListBean> instAdapter;
    private CommonAdapter<ContractBean> contractAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_volunteer_sign);
        // From API 23 on, the status bar gets a white background with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        isVolunteer = getIntent().getBooleanExtra("isVolunteer", false);
        actId = getIntent().getStringExtra("id");
        mPresenter = new PracticeVolunteerSignPresenter(this);
        // The phone field is filled from the stored userName value and sent as entered here.
        phone.setText((String) AppContext.getApp().getConValue("userName"));
        if (isVolunteer) {
            title.setText("志愿者申请");
            initView();
            // Three independent requests; each answers through its own callback, so they may
            // finish in any order.
            mPresenter.getTagList();
            mPresenter.getTeamTag();
            mPresenter.getInstList(getIntent().getStringExtra("instId"));
        } else {
            title.setText("活动报名");
            table2.setVisibility(View.GONE);
        }
    }

    /**
     * Only called in volunteer mode, before the requests are made, so the adapters exist when the
     * callbacks arrive.
     */
    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask2.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(tagAdapter = new CommonAdapter<PracticeSignTagBean>(this, R.layout.item_practice_sign_tag, tagList) {
            @Override
            protected void convert(ViewHolder holder, PracticeSignTagBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                holder.setTextColorRes(R.id.title, bean.isChecked() ? R.color.global_base : R.color.global_black_lv2);
            }
        });
        tagAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tags toggle independently, so several may be checked; commit joins all checked
                // ones.
                tagList.get(position).setChecked(!tagList.get(position).isChecked());
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleView2.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView2.setAdapter(instAdapter = new CommonAdapter<PracticeListBean>(this, R.layout.item_practice_sign_tag, instList) {
            @Override
            protected void convert(ViewHolder holder, PracticeListBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                // Highlighting compares each id as a string with orgInsId, so only one institution
                // appears chosen at a time.
                holder.setTextColorRes(R.id.title, orgInsId.equals(bean.getId() + "") ? R.color.global_base : R.color.global_black_lv2);
            }
        });
        instAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap replaces the earlier choice; tapping the chosen item again keeps it
                // chosen.
                orgInsId = instList.get(position).getId() + "";
                instAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        contactRv.setLayoutManager(new LinearLayoutManager(this));
        contactRv.setAdapter(contractAdapter = new CommonAdapter<ContractBean>(this, R.layout.item_practice_sign_contact, contractList) {
            @Override
            protected void convert(ViewHolder holder, ContractBean bean, int position) {
                holder.setText(R.id.contact_name, bean.contactName);
                holder.setText(R.id.contact_phone, bean.contactPhone);
            }
        });
        // 个人申请填服务类型；团体申请另填团队信息，标签换成服务队类别
        type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTags();
            }
        });
    }

    /**
     * Switches the tag grid between the team and personal sets and shows the team fields only for
     * a team application. Both tag callbacks call it, so whichever arrives later redraws the grid;
     * tagList holds the same bean objects as the source set, so checked flags survive switching
     * back.
     */
    private void showTags() {
        boolean isTeam = type.getCheckedRadioButtonId() == R.id.type_team;
        table4.setVisibility(isTeam ? View.VISIBLE : View.GONE);
        tagList.clear();
        tagList.addAll(isTeam ? teamTags : volTags);
        tagAdapter.notifyDataSetChanged();
    }

    /** 把联系人行里填写的内容存回列表 */
    private void readContracts() {
        for (int i = 0; i < contactRv.getChildCount(); i++) {
            View row = contactRv.getChildAt(i);
            ContractBean bean = contractList.get(contactRv.getChildAdapterPosition(row));
            bean.contactName = ((EditText) row.findViewById(R.id.contact_name)).getText().toString().trim();
            bean.contactPhone = ((EditText) row.findViewById(R.id.contact_phone)).getText().toString().trim();
        }
    }

    @OnClick({R.id.organization, R.id.more, R.id.more2, R.id.head_icon, R.id.install, R.id.add_contract, R.id.back_btn, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.organization:
                // orgList is null until getTagSuccess or a picker result sets it.
                if (orgList == null) {
                    showToast("暂无可选的服务队！", 4);
                } else {
                    Bundle bundle = new Bundle();
                    // The picker receives the whole group list and returns it with changed checked
                    // flags, handled under ORG_REQUEST.
                    bundle.putSerializable("list", (Serializable) orgList);
                    Router.build("practice_tag_search").with("bundle", bundle).requestCode(ORG_REQUEST).go(this);
                }
                break;
            case R.id.more:
                toggle(loadMask, more);
                break;
            case R.id.more2:
                toggle(loadMask2, more2);
                break;
            case R.id.head_icon:
                // One image, compressed; the result is handled under HEAD_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).forResult(HEAD_REQUEST);
                break;
            case R.id.install:
                contractCheck.setChecked(!contractCheck.isChecked());
                break;
            case R.id.add_contract:
                // Rows are read first so text typed so far is kept when the adapter rebinds after
                // the new empty contact is added.
                readContracts();
                contractList.add(new ContractBean());
                contractAdapter.notifyDataSetChanged();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    /**
     * Flips a section between shown and hidden and sets the button text to match: 展开 (expand) when
     * it becomes hidden, 收起 (collapse) when it becomes shown.
     */
    private void toggle(View content, TextView button) {
        boolean shown = content.getVisibility() == View.VISIBLE;
        content.setVisibility(shown ? View.GONE : View.VISIBLE);
        button.setText(shown ? "展开" : "收起");
    }

    private void commit() {
        String mName = name.getText().toString().trim();
        // Requires a checked sex button; the label of that button is the value sent.
        String mSex = ((RadioButton) findViewById(sex.getCheckedRadioButtonId())).getText().toString();
        if (StringUtils.isEmpty(mName)) {
            showToast("请输入姓名！", 4);
            return;
        }
        // Plain sign-up stops here; a null activity id is sent as an empty string.
        if (!isVolunteer) {
            mPresenter.doSignForPublic(mName, phone.getText().toString(), mSex, actId == null ? "" : actId);
            return;
        }
        if (!contractCheck.isChecked()) {
            showToast("请阅读并同意《志愿者服务协议》！", 4);
            return;
        }
        boolean isTeam = type.getCheckedRadioButtonId() == R.id.type_team;
        if (isTeam && StringUtils.isEmpty(teamName.getText().toString().trim())) {
            showToast("请输入团队名称！", 4);
            return;
        }
        // Builds a comma list of checked tag ids in grid order: checked ids 3 and 7 give "3,7",
        // and none gives "".
        StringBuilder tagIds = new StringBuilder();
        for (PracticeSignTagBean tag : tagList) {
            if (tag.isChecked()) {
                tagIds.append(tagIds.length() > 0 ? "," : "").append(tag.getId());
            }
        }
        // Only one group id is sent; when several are checked, the last one met wins.
        String orgIds = "";
        if (orgList != null) {
            for (PracticeSignOrgBean group : orgList) {
                for (PracticeSignOrgBean.PracticeSignOrgList org : group.getOrgList()) {
                    if (org.isChecked()) {
                        orgIds = org.getId() + "";
                    }
                }
            }
        }
        // Contact text is copied into the beans before they are serialized to JSON below.
        readContracts();
        // Team-only values (logo, team name, summary, institution id, contacts JSON) go as empty
        // strings for a personal application; the type argument is "2" for team and "1" for
        // personal.
        mPresenter.doSignForVolunteer(mSex, address.getText().toString().trim(), politicalSpinner.getSelectedItem().toString(),
                mName, phone.getText().toString(), isTeam ? logo : "", tagIds.toString(), orgIds,
                isTeam ? teamName.getText().toString().trim() : "", isTeam ? summary.getText().toString().trim() : "",
                isTeam ? orgInsId : "", isTeam ? "2" : "1", isTeam ? new Gson().toJson(contractList) : "",
                workPlace.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result list is checked for emptiness before its first entry is taken, so an empty
        // pick changes nothing.
        if (requestCode == HEAD_REQUEST && resultCode == RESULT_OK && !PictureSelector.obtainMultipleResult(data).isEmpty()) {
            headPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            Glide.with(this).load(headPath).into(headIcon);
            // Requests an upload token; the upload itself starts in getTokenSuccess.
            mPresenter.getToken(true);
        }
        if (requestCode == ORG_REQUEST && resultCode == RESULT_OK && data != null) {
            // Replaces orgList with the returned list, so its flags become what commit reads.
            orgList = (List<PracticeSignOrgBean>) data.getSerializableExtra("list");
            // Cleared first so the field stays empty when nothing is checked; if several are
            // checked, the last name is shown.
            organization.setText("");
            for (PracticeSignOrgBean group : orgList) {
                for (PracticeSignOrgBean.PracticeSignOrgList org : group.getOrgList()) {
                    if (org.isChecked()) {
                        organization.setText(org.getName());
                    }
                }
            }
        }
    }

    @Override
    public void signSuccess(String message) {
        showToast(message, 4);
        BusFactory.getBus().post(new Event.PracticeActRefresh());
        finish();
    }

    /**
     * contracts carries the refused contacts when the presenter sends any; a null list only shows
     * the message.
     */
    @Override
    public void signFailure(List<ContractBean> contracts, String error) {
        showToast(error, 4);
        // 305/306：退回有问题的联系人排在前面修改，其余联系人留在表里
        if (contracts != null) {
            // Contacts are matched by phone: with refused [B] and current [A, B, C], contracts
            // grows to [B, A, C] and then becomes the content of contractList.
            List<String> refused = new ArrayList<>();
            for (ContractBean bean : contracts) {
                refused.add(bean.contactPhone);
            }
            for (ContractBean bean : contractList) {
                if (!refused.contains(bean.contactPhone)) {
                    contracts.add(bean);
                }
            }
            contractList.clear();
            contractList.addAll(contracts);
            contractAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setList and setError serve the institution grid only and drive loadMask2.
     */
    @Override
    public void setList(List<PracticeListBean> list) {
        loadMask2.setStatus(LoadingLayout.Success);
        instList.clear();
        instList.addAll(list);
        instAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        loadMask2.setStatus(LoadingLayout.Error);
        loadMask2.setErrorText(error);
    }

    /**
     * Volunteer tags arrive together with the service groups; the groups replace any earlier
     * orgList.
     */
    @Override
    public void getTagSuccess(PracticeSignBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        orgList = bean.getOrgs();
        volTags.clear();
        volTags.addAll(bean.getTags());
        showTags();
    }

    @Override
    public void getTagFailure(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isHead) {
        UploadBean head = new UploadBean();
        head.setPath(headPath);
        List<UploadBean> list = new ArrayList<>();
        list.add(head);
        // Uploads the single head file with the token and prefix from the server.
        QiniuUpload.getQiniuUpload().UploadFiles(list, bean.getUptoken(), bean.getPrefix(), new UploadResultListener() {
            @Override
            public void uploadPre(double percent) {
            }

            @Override
            public void uploadSuccess(List<UploadBean> list) {
                // The first uploaded file's URL becomes logo, which commit sends for team
                // applications.
                logo = list.get(0).getUrl();
            }

            @Override
            public void uplaodError() {
                // An upload failure shows the same message as a token failure.
                getTokenError(true);
            }
        });
    }

    @Override
    public void getTokenError(boolean isHead) {
        showToast("头像上传失败，请重新选择！", 4);
    }

    /**
     * Team tags replace the earlier set and the grid is redrawn; they only appear if team is the
     * checked type.
     */
    @Override
    public void getTeamTagSuccess(List<PracticeSignTagBean> list) {
        teamTags.clear();
        teamTags.addAll(list);
        showTags();
    }

    @Override
    public void getTeamTagError(String error) {
        showToast(error, 4);
    }

    /**
     * 团体联系人（出错码 305/306 时随失败结果返回的列表元素）
     */
    static class ContractBean {
        /**
         * These field names become the JSON keys when Gson serializes contractList in commit;
         * signFailure matches contacts by contactPhone.
         */
        String contactName;
        String contactPhone;
    }
}
