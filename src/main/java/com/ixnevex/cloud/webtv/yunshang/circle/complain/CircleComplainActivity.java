/*
 * Report screen for a circle moment. On submit it reads the checked reason and sends the moment id
 * and author from the intent extras, the reason's label and the free text to the presenter. The
 * screen closes only when the report succeeds.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 圈子举报（extra "id" 被举报的动态，"username" 其作者）：选原因、写说明、提交；未选原因不提交。
 */
@Route(value = "circle_complain")
public class CircleComplainActivity extends BaseActivity implements CircleComplainContract.ComplainView {

    private CircleComplainPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_complain);
        mPresenter = new CircleComplainPresenter(this);
        final RadioGroup reasons = findViewById(R.id.complain_reasons);
        final EditText content = findViewById(R.id.complain_content);
        findViewById(R.id.complain_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so findViewById
                // returns null and submission stops.
                RadioButton reason = findViewById(reasons.getCheckedRadioButtonId());
                if (reason == null) {
                    showToast("请选择举报原因！", 2);
                    return;
                }
                // The reason's visible label is sent as the type, so changing a button's text
                // changes what the server receives. Extras are read at click time, and a missing
                // extra is passed on as null.
                mPresenter.doComplain(getIntent().getStringExtra("id"), getIntent().getStringExtra("username"),
                        reason.getText().toString(), content.getText().toString());
            }
        });
    }

    @Override
    public void complainError(String msg) {
        // Stays open so the user can retry.
        showToast(msg, 2);
    }

    @Override
    public void complainSuccess(String msg) {
        // Closes only after a successful report.
        showToast(msg, 4);
        finish();
    }
}
