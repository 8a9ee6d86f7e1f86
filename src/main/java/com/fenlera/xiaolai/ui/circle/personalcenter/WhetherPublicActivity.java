/*
 * A settings picker with up to four radio buttons, used to edit one of four settings chosen by an
 * int extra: public or not, sex, who may comment, or who may send direct messages. Another extra
 * gives the current value. initView sets the title and labels, checks the preset button and adds
 * listeners that record the user's choice. Saving sends that choice through the presenter. The
 * presenter's success callback returns it as the activity result and finishes. sigleSelect and
 * selectNum are saved and restored with the instance state through
 * WhetherPublicActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class WhetherPublicActivity extends BaseStateActivity<WhetherPublicContract.Presenter>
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

    @AutoRestore
    int sigleSelect = -1;//判断点击的是哪一个item   0是是否公开 1是性别 2是评论设置 3是私信设置
    /**
     * Incoming current value, mostly the 1-based index of the button to check; in the sex mode, 0
     * means no button is checked.
     */
    @AutoRestore
    int selectNum = -1;
    /**
     * This is taken from the preset checked button, then updated by the listeners when the
     * user changes the checked button.
     */
    private String resultString = "";//所选项的文字，如公开、不公开、男、女或所有人..
    /**
     * The 1-based index of the chosen button, which is the value sent on save. It stays equal to
     * selectNum when no button is checked.
     */
    private int selectSet = -1;

    @Override
    protected void initPreData(Intent intent) {
        // Both default to -1 when an extra is absent. With a sigleSelect of -1, both switches in
        // initView fall to default, so no title, labels or listener are set.
        sigleSelect = intent.getIntExtra("SELECT", -1);
        selectNum = intent.getIntExtra("SELECTNUM", -1);
    }

    @Override
    public WhetherPublicContract.Presenter createPresenter() {
        return new WhetherPublicPresenter();
    }

    @Override
    protected void initView() {
        switch (sigleSelect){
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
        setRightText(R.string.save);
        // If the user saves without touching any button, the value sent is that of the preset
        // checked button, or the incoming one when no button is checked.
        selectSet = selectNum;
        switch (sigleSelect){
            case 0:
                // Any value except 1, including -1, checks the second button, so "not public" is
                // the fallback.
                if(selectNum == 1){
                    rbOne.setChecked(true);
                }else {
                    rbTwo.setChecked(true);
                }
                // The buttons are checked before any listener is set, so those setChecked calls
                // record nothing; syncFromChecked picks them up at the end.
                rbOne.setText("公开");
                rbTwo.setText("不公开");
                rbThree.setVisibility(View.GONE);
                rbFour.setVisibility(View.GONE);

                rgPublic.setOnCheckedChangeListener((radioGroup, i) -> {
                    if(rbOne.isChecked()){
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    }else {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }
                });
                break;
            case 1:
                // With selectNum 0, neither button is checked. syncFromChecked then finds nothing,
                // so selectSet stays 0 and a save sends 0 as the sex.
                if(selectNum == 0){
                    rbOne.setChecked(false);
                    rbTwo.setChecked(false);
                }else if(selectNum == 1){
                    rbOne.setChecked(true);
                }else {
                    rbTwo.setChecked(true);
                }
                rbOne.setText("男");
                rbTwo.setText("女");
                rbThree.setVisibility(View.GONE);
                rbFour.setVisibility(View.GONE);

                rgPublic.setOnCheckedChangeListener((radioGroup, i) -> {
                    if(rbOne.isChecked()){
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    }else {
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }
                });
                break;
            case 2:
                // Values 1 to 3 check the matching button. Anything else, such as 4 or -1, checks
                // the fourth.
                if(selectNum == 1){
                    rbOne.setChecked(true);
                }else if(selectNum == 2){
                    rbTwo.setChecked(true);
                }else if(selectNum == 3){
                    rbThree.setChecked(true);
                }else{
                    rbFour.setChecked(true);
                }
                rbOne.setText("所有人");
                rbTwo.setText("我关注的人");
                rbThree.setText("我的粉丝");
                rbFour.setText("关闭评论");

                // The listener reads the buttons in order and maps them to 1 to 4. If none is
                // checked, the previous values remain.
                rgPublic.setOnCheckedChangeListener((radioGroup, i) -> {
                    if(rbOne.isChecked()){
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    }else if(rbTwo.isChecked()){
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }else if(rbThree.isChecked()){
                        resultString = rbThree.getText().toString();
                        selectSet = 3;
                    }else if(rbFour.isChecked()){
                        resultString = rbFour.getText().toString();
                        selectSet = 4;
                    }
                });

                break;
            case 3:
                if(selectNum == 1){
                    rbOne.setChecked(true);
                }else if(selectNum == 2){
                    rbTwo.setChecked(true);
                }else if(selectNum == 3){
                    rbThree.setChecked(true);
                }else{
                    rbFour.setChecked(true);
                }
                // The same mapping as the comment mode; only the fourth label differs.
                rbOne.setText("所有人");
                rbTwo.setText("我关注的人");
                rbThree.setText("我的粉丝");
                rbFour.setText("关闭私信");
                rgPublic.setOnCheckedChangeListener((radioGroup, i) -> {
                    if(rbOne.isChecked()){
                        resultString = rbOne.getText().toString();
                        selectSet = 1;
                    }else if(rbTwo.isChecked()){
                        resultString = rbTwo.getText().toString();
                        selectSet = 2;
                    }else if(rbThree.isChecked()){
                        resultString = rbThree.getText().toString();
                        selectSet = 3;
                    }else if(rbFour.isChecked()){
                        resultString = rbFour.getText().toString();
                        selectSet = 4;
                    }
                });
                break;
            default:
                break;
        }
        // This copies the preset checked button into resultString and selectSet, since no listener
        // saw those checks.
        syncFromChecked();
    }

    /**
     * The first checked button in order sets the text and its 1-based index, e.g. rbThree gives 3.
     * When none is checked, both fields keep their values. Hidden buttons are never checked here.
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
    public void onRightContainerClick(View view) {
        // selectSet goes into a different position per mode: third (personPublic) for mode 0,
        // first (commentSet) for mode 2, second (directSet) for mode 3, with zeros elsewhere. Mode
        // 1 sends it as the sex instead.
        switch (sigleSelect){
            case 0:
                //是否公开的选择
                mPresenter.fetchWhetherPublic(0,0,selectSet);
                break;
            case 1:
                //发送性别信息
                mPresenter.fetchSexData(selectSet);
                break;
            case 2:
                //发送是否开启评论以及评论信息
                mPresenter.fetchWhetherPublic(selectSet,0,0);
                break;
            case 3:
                //发送是否开启私信以及私信信息
                mPresenter.fetchWhetherPublic(0,selectSet,0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showWhetherPublic() {
        // The launching intent is reused as the result, carrying the chosen label and its index.
        Intent intent = getIntent();
        intent.putExtra("RESULTSTRING",resultString);
        intent.putExtra("RESULT",selectSet);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSexData() {
        // Only the index is returned for sex, not the label.
        Intent intent = getIntent();
        intent.putExtra("RESULT_SEX",selectSet);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_whether_public;
    }


    /**
     * Static switch for the generated restore step; while it is true, saved fields are restored on
     * recreation.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state) {
            if (savedInstanceState != null) {
                // This runs before super.onCreate, so the restored sigleSelect and selectNum are
                // in place before the base class's creation runs.
                WhetherPublicActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the two @AutoRestore fields are saved; resultString and selectSet are rebuilt by
        // initView.
        WhetherPublicActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
