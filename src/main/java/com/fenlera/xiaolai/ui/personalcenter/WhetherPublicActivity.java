/*
 * Lets the user pick one option for one of four settings and saves it through the presenter; the
 * setting is chosen by a mode number in the launching intent. onCreate reads the mode and the
 * current value, taking them from the saved bundle after recreation, then sets the title. initView
 * labels the radio buttons, checks the one matching the current value and installs a listener that
 * keeps selectSet and resultString in step with the checked button. Tapping the right title bar
 * sends selectSet to the presenter. The presenter's success callback returns the choice to the
 * caller and closes the screen.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

public class WhetherPublicActivity extends MVPBaseActivity<WhetherPublicContract.View, WhetherPublicPresenter>
        implements WhetherPublicContract.View {

    @BindView(R.id.rg_public)
    RadioGroup rgPublic;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_four)
    RadioButton rbFour;

    /**
     * Mode taken from the caller's SELECT extra. Values 0 to 3 pick the title, the button labels
     * and which presenter call Save makes. Any other value leaves the title and buttons unset, and
     * Save then does nothing.
     */
    private int sigleSelect = -1;
    /**
     * Current value from the caller's SELECTNUM extra, or -1 when the extra is absent. It is
     * 1-based for the button it matches, and in mode 1 the value 0 leaves both buttons unchecked.
     */
    private int selectNum = -1;
    /**
     * Label of the checked button, returned to the caller as RESULTSTRING; it stays empty when no
     * button is checked.
     */
    private String resultString = "";
    /**
     * This is the value sent on Save and returned to the caller. It is taken from the preset
     * checked button, or stays selectNum when no button is checked.
     */
    private int selectSet = -1; //最终选择

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are always written in onSaveInstanceState, so after recreation the mode and
        // starting value come from the bundle rather than from the intent.
        if (null != savedInstanceState) {
            sigleSelect = savedInstanceState.getInt("SAVE_SELECT");
            selectNum = savedInstanceState.getInt("SAVE_SELECTNUM");
        } else {
            sigleSelect = getIntent().getIntExtra("SELECT", -1);
            selectNum = getIntent().getIntExtra("SELECTNUM", -1);
        }
        switch (sigleSelect) {
            case 0:
                setTitle(R.string.whether_public);
                break;
            case 1:
                setTitle(R.string.sex);
                break;
            case 2:
                setTitle(R.string.comment_set);
                break;
            case 3:
                setTitle(R.string.direct_messages);
                break;
            default:
                break;
        }
        setRightTitleText(R.string.save);
        // initView runs only after both sigleSelect and selectNum are set, since its branches read
        // both.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("SAVE_SELECT", sigleSelect);
        outState.putInt("SAVE_SELECTNUM", selectNum);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_whether_public;
    }

    @Override
    public WhetherPublicPresenter createPresenter() {
        return new WhetherPublicPresenter();
    }

    private void initView() {
        selectSet = selectNum;
        switch (sigleSelect) {
            case 0:
                // Two-option mode: a current value of 1 checks the first button, and anything
                // else, including -1, checks the second, so one button is always checked.
                if (selectNum == 1) {
                    rbOne.setChecked(true);
                } else {
                    rbTwo.setChecked(true);
                }
                rbOne.setText("是");
                rbTwo.setText("否");
                rbThree.setVisibility(View.GONE);
                rbFour.setVisibility(View.GONE);
                // The listener is attached after the preset check, so setting the initial state
                // does not fire it. From then on the first button maps to 1 and any other checked
                // state maps to 2.
                rgPublic.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    if (rbOne.isChecked()) {
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    } else {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }
                });
                break;
            case 1:
                // A current value of 0 clears both buttons, 1 checks the first, and any other
                // value, including -1, checks the second. With 0 nothing is checked, so selectSet
                // stays 0 until the user picks.
                if (selectNum == 0) {
                    rbOne.setChecked(false);
                    rbTwo.setChecked(false);
                } else if (selectNum == 1) {
                    rbOne.setChecked(true);
                } else {
                    rbTwo.setChecked(true);
                }
                rbOne.setText("男");
                rbTwo.setText("女");
                rbThree.setVisibility(View.GONE);
                rbFour.setVisibility(View.GONE);
                rgPublic.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    if (rbOne.isChecked()) {
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    } else {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }
                });
                break;
            case 2:
                // Four-option mode: values 1 to 3 check the matching button, and anything else,
                // including -1, checks the fourth.
                if (selectNum == 1) {
                    rbOne.setChecked(true);
                } else if (selectNum == 2) {
                    rbTwo.setChecked(true);
                } else if (selectNum == 3) {
                    rbThree.setChecked(true);
                } else {
                    rbFour.setChecked(true);
                }
                rbOne.setText("所有人");
                rbTwo.setText("我关注的人");
                rbThree.setText("我的粉丝");
                rbFour.setText("关闭评论");
                // Maps the checked button to 1 through 4 by position. If no button is checked,
                // both fields keep their last values.
                rgPublic.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    if (rbOne.isChecked()) {
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    } else if (rbTwo.isChecked()) {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    } else if (rbThree.isChecked()) {
                        resultString = rbThree.getText().toString();
                        selectSet = 3;
                    } else if (rbFour.isChecked()) {
                        resultString = rbFour.getText().toString();
                        selectSet = 4;
                    }
                });
                break;
            case 3:
                // Same value-to-button mapping as mode 2; only the fourth label differs.
                if (selectNum == 1) {
                    rbOne.setChecked(true);
                } else if (selectNum == 2) {
                    rbTwo.setChecked(true);
                } else if (selectNum == 3) {
                    rbThree.setChecked(true);
                } else {
                    rbFour.setChecked(true);
                }
                rbOne.setText("所有人");
                rbTwo.setText("我关注的人");
                rbThree.setText("我的粉丝");
                rbFour.setText("关闭私信");

                rgPublic.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    if (rbOne.isChecked()) {
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    } else if (rbTwo.isChecked()) {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    } else if (rbThree.isChecked()) {
                        resultString = rbThree.getText().toString();
                        selectSet = 3;
                    } else if (rbFour.isChecked()) {
                        resultString = rbFour.getText().toString();
                        selectSet = 4;
                    }
                });
                break;
            default:
                break;
        }
        // This runs after the labels are set, so resultString takes the visible label of the
        // preset button, which the listener did not report.
        syncFromChecked();
    }

    /**
     * Scans the buttons in order and takes the first checked one: its label becomes resultString
     * and its 1-based position becomes selectSet. For example, rbThree checked gives 3. If none is
     * checked, both fields keep their values.
     */
    private void syncFromChecked() {
        RadioButton[] buttons = {rbOne, rbTwo, rbThree, rbFour};
        for (int k = 0; k < buttons.length; k++) {
            if (buttons[k].isChecked()) {
                resultString = buttons[k].getText().toString();
                selectSet = k + 1;
                return;
            }
        }
    }


    @Override
    @OnClick({R.id.ll_base_right_titlebar_container})
    public void onClick(View view) {
        // Only the right title bar container is handled here; any other id goes to the base class.
        switch (view.getId()) {
            case R.id.ll_base_right_titlebar_container:
                // The mode decides which parameter of fetchWhetherPublic carries selectSet: mode 0
                // uses the third, mode 2 the first and mode 3 the second, with 0 in the other two.
                // For example, mode 2 with the second button checked sends (2, 0, 0). Mode 1 calls
                // fetchSexData instead.
                switch (sigleSelect) {
                    case 0:
                        mPresenter.fetchWhetherPublic(0, 0, selectSet);
                        break;
                    case 1:
                        mPresenter.fetchSexData(selectSet);
                        break;
                    case 2:
                        mPresenter.fetchWhetherPublic(selectSet, 0, 0);
                        break;
                    case 3:
                        mPresenter.fetchWhetherPublic(0, selectSet, 0);
                        break;
                    default:
                        break;
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void showWhetherPublic() {
        // The launching intent is reused as the result, so its original extras go back too. RESULT
        // carries the 1-based choice and RESULTSTRING the label of the checked button.
        Intent intent = getIntent();
        intent.putExtra("RESULTSTRING", resultString);
        intent.putExtra("RESULT", selectSet);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSexData() {
        // Unlike showWhetherPublic, only the number is returned, under RESULT_SEX, with no label.
        Intent intent = getIntent();
        intent.putExtra("RESULT_SEX", selectSet);
        setResult(RESULT_OK, intent);
        finish();
    }
}
