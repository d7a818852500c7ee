/*
 * Binds the volunteer sign-up activity's views with Butter Knife. The constructor resolves each
 * required view from source into the activity's fields and routes clicks on eight views to the
 * activity's one onViewClicked handler. Six of those clickable views are also stored as fields,
 * while back_btn and commit are only listened to. unbind nulls every field, detaches the eight
 * listeners and clears target, and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeVolunteerSignActivity_ViewBinding<T extends PracticeVolunteerSignActivity> implements Unbinder {
    protected T target;

    /**
     * One reference per clicked view, held so unbind can detach its listener; for back and commit
     * this is the only reference in this class.
     */
    private View organizationClickView;
    private View moreClickView;
    private View more2ClickView;
    private View headIconClickView;
    private View installClickView;
    private View addContractClickView;
    private View backBtnClickView;
    private View commitClickView;

    @UiThread
    public PracticeVolunteerSignActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message. The first missing view stops the constructor, leaving the
        // fields set before it in place.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        // sex and type are both RadioGroups; the binding only finds them, and reading the checked
        // choice is left to the activity.
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RadioGroup.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", RadioGroup.class);
        // phone is typed TextView while name and address are EditText, so the activity sees only
        // the TextView API for it.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.politicalSpinner = Utils.findRequiredViewAsType(source, R.id.political_spinner, "field 'politicalSpinner'", Spinner.class);
        View view;
        // One lookup serves both the field and the listener, so the description mentions both;
        // castView then checks the type.
        view = Utils.findRequiredView(source, R.id.organization, "field 'organization' and method 'onViewClicked'");
        target.organization = Utils.castView(view, R.id.organization, "field 'organization'", TextView.class);
        organizationClickView = view;
        // Debouncing drops a second click that arrives right after the first, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // table2 and table4 are LinearLayouts while table3 and table5 are CardViews; these types
        // must match the layout or the lookup throws.
        target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", CardView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        // more is bound next to recycleView and loadMask, and more2 next to recycleView2 and
        // loadMask2. Both still share onViewClicked, so the handler must tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.table5 = Utils.findRequiredViewAsType(source, R.id.table5, "field 'table5'", CardView.class);
        target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
        target.loadMask2 = Utils.findRequiredViewAsType(source, R.id.load_mask2, "field 'loadMask2'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onViewClicked'");
        target.more2 = Utils.castView(view, R.id.more2, "field 'more2'", TextView.class);
        more2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
        target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
        headIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.table4 = Utils.findRequiredViewAsType(source, R.id.table4, "field 'table4'", LinearLayout.class);
        target.contractCheck = Utils.findRequiredViewAsType(source, R.id.contract_cb, "field 'contractCheck'", CheckBox.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.install, "field 'install' and method 'onViewClicked'");
        target.install = Utils.castView(view, R.id.install, "field 'install'", TextView.class);
        installClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_contract, "field 'addContract' and method 'onViewClicked'");
        target.addContract = Utils.castView(view, R.id.add_contract, "field 'addContract'", TextView.class);
        addContractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // contactRv is a third RecyclerView, bound to contact_recyclerview, separate from
        // recycleView and recycleView2.
        target.contactRv = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'contactRv'", RecyclerView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", EditText.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", EditText.class);
        target.workPlace = Utils.findRequiredViewAsType(source, R.id.workplace, "field 'workPlace'", EditText.class);
        // back_btn and commit get listeners but no target field, so this class holds the only
        // references to them.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is cleared here, so a field added there must be
        // cleared here too.
        target.title = null;
        target.name = null;
        target.sex = null;
        target.type = null;
        target.phone = null;
        target.address = null;
        target.politicalSpinner = null;
        target.organization = null;
        target.table2 = null;
        target.recycleView = null;
        target.table3 = null;
        target.loadMask = null;
        target.more = null;
        target.table5 = null;
        target.recycleView2 = null;
        target.loadMask2 = null;
        target.more2 = null;
        target.headIcon = null;
        target.headLayout = null;
        target.table4 = null;
        target.contractCheck = null;
        target.contactLayout = null;
        target.install = null;
        target.addContract = null;
        target.contactRv = null;
        target.teamName = null;
        target.summary = null;
        target.workPlace = null;

        // Detaching the listeners matters because each anonymous listener holds target; otherwise
        // a view that outlived the binding would keep the activity reachable.
        organizationClickView.setOnClickListener(null);
        organizationClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        more2ClickView.setOnClickListener(null);
        more2ClickView = null;
        headIconClickView.setOnClickListener(null);
        headIconClickView = null;
        installClickView.setOnClickListener(null);
        installClickView = null;
        addContractClickView.setOnClickListener(null);
        addContractClickView = null;
        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;

        // Clearing target last makes the null check above catch any later call.
        this.target = null;
    }
}
