/*
 * Lets the user type a reason for rejecting a join request and submit it. The record arrives as a
 * Parcelable extra set by newIntent and is passed to the presenter in createPresenter. Input is
 * limited to 50 characters, with a label counting what remains. An empty field submits the fixed
 * text "未填写". On success the presenter calls refuseSuccess, which returns RESULT_OK and finishes.
 */
package com.fenlera.xiaolai.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

public class RejectingReasonActivity extends BaseStateActivity<RejectingReasonContract.Presenter>
    implements RejectingReasonContract.View {

    /**
     * Extra key shared by newIntent and createPresenter.
     */
    private static final String EXTRA_JOIN_MSG_RECORD = "msgRecord";
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public static Intent newIntent(JoinMessageRecord record) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), RejectingReasonActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_JOIN_MSG_RECORD, record);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public RejectingReasonContract.Presenter createPresenter() {
        // The record must be present in the intent, because the presenter reads its acrId when
        // submitting.
        JoinMessageRecord record = getIntent().getParcelableExtra(EXTRA_JOIN_MSG_RECORD);
        return new RejectingReasonPresenter(record);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rejecting_reason;
    }

    @Override
    protected void initView() {
        setAllTitleBarWhite();
        setTitle("拒绝理由");
        // The 50-character filter matches the 50 used by the remaining-count label.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left, e.g. 12 typed gives "38"; the length filter keeps
                // this from going below 0.
                tvTextCount.setText(String.valueOf(50 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void refuseSuccess() {
        // The result intent carries no data; the caller learns of success only from RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only a truly empty field is replaced with "未填写"; whitespace is sent as typed.
        String reason = !TextUtils.isEmpty(etContent.getText().toString()) ?
                etContent.getText().toString() : "未填写";
        mPresenter.refuseJoin(reason);
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }
}
