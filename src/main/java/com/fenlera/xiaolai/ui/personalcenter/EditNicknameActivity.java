/*
 * Lets the user change their nickname and returns the new one to the screen that opened it. The
 * starting text comes from the NICKNAME intent extra, or from the saved state after a recreate.
 * Saving checks that the text is not blank and passes RegularExpressions.checkStringChina before
 * the presenter sends it. When the presenter reports success, showEditNickNameData puts the text
 * in RESULT_NICKNAME, sets RESULT_OK and closes the activity.
 */
package com.fenlera.xiaolai.ui.personalcenter;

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
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * <p>描述：编辑用户昵称</p>
 */

public class EditNicknameActivity extends MVPBaseActivity<EditNicknameContract.View, EditNicknamePresenter> implements EditNicknameContract.View {


    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    private String nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.input_nickname);
        setRightTitleText(R.string.save);
        // Saved state takes priority, so a recreated activity keeps the nickname it started with
        // rather than reading the intent again.
        if (savedInstanceState != null) {
            nickName = savedInstanceState.getString("SAVED_NICKNAME");
        } else {
            Intent intent = getIntent();
            nickName = intent.getStringExtra("NICKNAME");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // What is stored is the nickName field read at start, not the text currently in the field.
        outState.putString("SAVED_NICKNAME", nickName);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        etNickname.setText(nickName);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon uses its active image while there is any text and its default
                // image when the field is empty.
                if (editable.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);

                }
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public EditNicknamePresenter createPresenter() {
        return new EditNicknamePresenter();
    }


    @OnClick({R.id.ll_cancel, R.id.ll_base_right_titlebar_container})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_right_titlebar_container:
                String nickname = etNickname.getText().toString();
                // The trim check also rejects text made only of spaces, such as "   ".
                if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
                    ToastUtils.showMessageLong(R.string.null_nickname_warning);
                } else {
                        // Text that fails this check is refused with a toast, and no request is
                        // sent.
                        if (!RegularExpressions.checkStringChina(etNickname.getText().toString())) {
                            ToastUtils.showMessageLong("输入的用户名不可包含特殊字符");
                        } else {
                            mPresenter.fetchEditNickname(etNickname.getText().toString());
                        }
                }
                break;
            case R.id.ll_cancel:
                etNickname.getText().clear();
                break;
            default:
                // Any other id, such as the base title bar's own buttons, is left to the base
                // activity.
                super.onClick(view);
                break;
        }
    }
    /*
     * 显示数据
     */
    @Override
    public void showEditNickNameData() {
        // The result is written onto the intent that started this activity and returned with
        // RESULT_OK, using the text in the field at that moment.
        Intent intent = getIntent();
        intent.putExtra("RESULT_NICKNAME", etNickname.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
