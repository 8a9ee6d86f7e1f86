/*
 * Edits a company introduction and saves it through the presenter. The starting text comes from
 * the "INTRODUCTION" intent extra, or from the saved bundle after recreation, and fills the text
 * box when the view is built. A watcher updates the remaining-character counter on each edit. The
 * right title button sends the text to the presenter, whose success callback hands it back to the
 * caller with RESULT_OK and closes the screen.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

/**
 * @description: 编辑公司简介
 */
public class EnterpriseIntroductionActivity extends BaseStateActivity<EnterpriseIntroductionContract.Presenter> implements EnterpriseIntroductionContract.View{

    /**
     * Read only in onCreate, to decide whether the saved field is restored from the bundle.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.intro_content)
    EditText introContent;
    @BindView(R.id.limit)
    TextView limit;

    /**
     * Carried across recreation by the AutoSaveState helper under the key "introduction".
     */
    @AutoRestore
    String introduction;

    @Override
    public EnterpriseIntroductionContract.Presenter createPresenter() {
        return new EnterpriseIntroductionPresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        // Null when the caller sends no extra, which leaves the text box as the layout defines it.
        introduction = intent.getStringExtra("INTRODUCTION");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restore the @AutoRestore fields before the base class builds the view
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            EnterpriseIntroductionActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("公司简介");
        setRightText("保存");

        // isEmpty is true for both null and "", so neither case writes into the text box.
        if (!TextUtils.isEmpty(introduction)) {
            introContent.setText(introduction);
        }
        introContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 100, e.g. 37 characters shows "63"; text longer than 100
                // characters gives a negative number.
                int left_len = 100 - s.length();
                limit.setText(""+left_len);
            }
        });

    }

    @Override
    public void onRightContainerClick(View view) {
        mPresenter.fetchSavedEnterpriseIntroduction(introContent.getText().toString());
    }

    @Override
    public void showSavedIntroductionSuccess() {
        Intent intent = getIntent();
        // The launching intent is reused as the result, so the caller gets its own extras back
        // plus the edited text.
        intent.putExtra("RESULT_ENTERPRISE_DETAILS", introContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise_intro;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the introduction field, which holds the launch or restored value rather than what
        // is currently typed in the box.
        EnterpriseIntroductionActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
