/*
 * Edits the user's nickname. The starting value comes from the launch intent extra "NICKNAME" and
 * is shown in the text field. The right title-bar action checks the typed text before passing it
 * to the presenter. The presenter calls showEditNickNameData only after its request succeeds, and
 * that method returns the typed text as "RESULT_NICKNAME" with RESULT_OK.
 * EditNicknameActivityAutoSaveState writes nickName into a Bundle and onCreate reads it back
 * before super.onCreate runs. A text watcher and the ll_cancel click keep the clear icon in step
 * with whether the field holds text.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.ToastUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class EditNicknameActivity extends BaseStateActivity<EditNicknameContract.Presenter> implements EditNicknameContract.View {

    /**
     * Only gates the restore step in onCreate; onSaveInstanceState writes the field whatever this
     * flag holds.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    /**
     * The starting nickname, taken from the intent and carried across recreation under the Bundle
     * key "nickName"; it is not updated as the user types.
     */
    @AutoRestore
    String nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // restore the @AutoRestore fields before the base class sets up the views
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            EditNicknameActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPreData(Intent intent) {
        nickName = intent.getStringExtra("NICKNAME");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        EditNicknameActivityAutoSaveState.onSaveInstanceState(this, outState);
        outState.putString("SAVED_NICKNAME", nickName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.input_nickname);
        setRightText(R.string.save);
        // The watcher is added only after this call, so setting the initial text does not change
        // the clear icon.
        etNickname.setText(nickName);

        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field shows the active clear icon, and an empty one shows the
                // default icon.
                if (s.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                }
            }

        });
    }

    @Override
    public EditNicknameContract.Presenter createPresenter() {
        return new EditNicknamePresenter();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_nickname;
    }

    @OnClick(R.id.ll_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                // Clearing the text fires afterTextChanged with length 0, which switches the icon
                // back to the default.
                etNickname.getText().clear();
                break;
        }
    }

    @Override
    public void onRightContainerClick(View v) {
        String nickname = etNickname.getText().toString();
        // The trim check also rejects whitespace-only input such as "   ", not just an empty
        // field.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
            //输入的新用户名不可为空
            ToastUtils.showMessageLong(R.string.null_nickname_warning);
        } else if (!RegularExpressions.checkStringChina(etNickname.getText().toString())) {
            //输入的用户名不可包含特殊字符
            ToastUtils.showMessageLong("输入的用户名不可包含特殊字符");
        } else {
            // The screen stays open here; it closes only when the presenter reports success
            // through showEditNickNameData.
            mPresenter.fetchEditNickname(etNickname.getText().toString());
        }
    }

    @Override
    public void showEditNickNameData() {
        // Reuses the launching intent as the result, so its original extras go back to the caller
        // along with "RESULT_NICKNAME".
        Intent data = getIntent();
        data.putExtra("RESULT_NICKNAME", etNickname.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
