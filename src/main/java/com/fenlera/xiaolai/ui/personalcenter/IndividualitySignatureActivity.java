/*
 * Edits a signature with a live counter of characters remaining out of 50, and saves it through
 * the presenter. The starting text comes from the "SIGNATURE" intent extra or, after recreation,
 * from the saved state. When the presenter reports success, the edited text goes back to the
 * caller under "RESULT_SIGNATURE" with RESULT_OK.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

public class IndividualitySignatureActivity extends MVPBaseActivity<IndividualitySignatureContract.View, IndividualitySignaturePresenter>
        implements IndividualitySignatureContract.View {


    private static final String KEY_SAVED_SIGNATURE = "SAVED_SIGNATURE";

    @BindView(R.id.workContent)
    EditText workContent;
    @BindView(R.id.limit)
    TextView limit;

    /**
     * Holds the value read in onCreate; it is not updated as the user types, and it is the value
     * written to the saved state.
     */
    private String signature;

    @Override
    protected int getLayout() {
        return R.layout.activity_signature;
    }

    @Override
    public IndividualitySignaturePresenter createPresenter() {
        return new IndividualitySignaturePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.signature);
        setRightTitleText(R.string.save);
        if (savedInstanceState != null) {
            signature = savedInstanceState.getString(KEY_SAVED_SIGNATURE);
        } else {
            signature = getIntent().getStringExtra("SIGNATURE");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_SAVED_SIGNATURE, signature);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // The text is set before the watcher is added, so the counter is set here for the
        // initial signature.
        workContent.setText(signature);
        // The counter is 50 minus the current length, so a 12-character signature shows 38.
        limit.setText((50 - workContent.length()) + "");
        workContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recomputes the counter from the full text length, using the same
                // formula as initView.
                int inputNum = 50 - s.length();
                limit.setText(inputNum + "");
            }
        });
    }

    @Override
    @OnClick({R.id.ll_base_right_titlebar_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_right_titlebar_container:
                // The text is sent as typed, with no trimming or empty check.
                mPresenter.fetchIndividualitySignature(workContent.getText().toString());
                break;
            default:
                super.onClick(view);
                break;
        }
    }


    @Override
    public void showIndividualitySignatureData() {
        // The launching intent is reused as the result, so its original extras go back alongside
        // "RESULT_SIGNATURE".
        Intent data = getIntent();
        data.putExtra("RESULT_SIGNATURE", workContent.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

}
