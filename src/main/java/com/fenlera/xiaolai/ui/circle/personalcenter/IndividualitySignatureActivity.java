/*
 * Edits the user's signature. The current value arrives as the SIGNATURE intent extra and is shown
 * in an editable field with a counter of remaining characters. The title bar's save action sends
 * the text to the presenter. On success the text goes back to the caller as RESULT_SIGNATURE with
 * RESULT_OK, and the screen closes. The signature field survives recreation through the
 * AutoSaveState helper: onCreate restores it before super.onCreate, and onSaveInstanceState saves
 * it.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class IndividualitySignatureActivity extends BaseStateActivity<IndividualitySignatureContract.Presenter>
        implements IndividualitySignatureContract.View {
    /**
     * Gates only the restore step in onCreate; onSaveInstanceState saves the field either way.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @AutoRestore
    String signature;
    @BindView(R.id.workContent)
    EditText workContent;
    @BindView(R.id.limit)
    TextView limit;

    @Override
    public IndividualitySignatureContract.Presenter createPresenter() {
        return new IndividualitySignaturePresenter();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initPreData(Intent getIntent) {
        // Null when the extra is absent; setText(null) then shows an empty field and the counter
        // starts at 50.
        signature = getIntent.getStringExtra("SIGNATURE");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring before super.onCreate puts the saved value in place before the base class's
        // own setup runs.
        if(__prototype_z_enable_save_state && savedInstanceState!=null){
            IndividualitySignatureActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.signature);
        setRightText(R.string.save);

        // The listener is added after setText, so the counter is set here for the prefilled text.
        workContent.setText(signature);
        // A 12-character signature, for example, shows 38.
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
                int remainingCharacters;

                // Recomputed after every edit as 50 minus the current length: typing a 13th
                // character turns 38 into 37.
                remainingCharacters = 50 - s.length();

                limit.setText(remainingCharacters+"");
            }
        });
    }

    @Override
    public void onRightContainerClick(View view) {
        // Sends whatever the field holds, empty text included; the screen stays open until the
        // presenter calls back.
        mPresenter.fetchIndividualitySignature(workContent.getText().toString());
    }

    /**
     * 请求成功回调
     */
    @Override
    public void showIndividualitySignatureData() {
        // Records an analytics event before the result is returned.
        StatisticManager.onStatisticEvent("Change_My_PersonalData","个人签名",null);
        // The launching intent is reused as the result, so the caller gets its original extras
        // back along with RESULT_SIGNATURE.
        Intent intent = getIntent();
        intent.putExtra("RESULT_SIGNATURE", workContent.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes the signature before the base class saves its own state.
        IndividualitySignatureActivityAutoSaveState.onSaveInstanceState(this,outState);
        super.onSaveInstanceState(outState);
    }

}
