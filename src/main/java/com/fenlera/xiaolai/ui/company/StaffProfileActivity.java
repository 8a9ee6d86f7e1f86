/*
 * Shows one staff member's profile in one of two modes chosen by the launching intent: PROFILE,
 * for viewing a member, and RESOLVE_JOIN, for answering a join request carried as a
 * JoinMessageRecord. The extras read in initPreData feed createPresenter, which hands them to
 * StaffProfilePresenter. The presenter then loads the profile and calls back one of the when*
 * methods to arrange the manager and join-request panels. Button clicks go through onViewClick to
 * the presenter or to other screens. The result callbacks either close the screen or, after a join
 * is accepted, switch it to member mode in place.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.IntentUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;

public class StaffProfileActivity extends BaseStateActivity<StaffProfileContract.Presenter>
        implements StaffProfileContract.View {

    private static final String EXTRA_ACTION_TYPE = "actionType";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_COMPANY_ID = "companyId";
    private static final String EXTRA_JOIN_MSG = "joinMsg";
    private static final String EXTRA_CAN_TRANSFER = "EXTRA_CAN_TRANSFER";

    @BindView(R.id.tv_staff_name)
    TextView mTvStaffName;
    @BindView(R.id.tv_staff_position)
    TextView mTvStaffPosition;
    @BindView(R.id.tv_staff_depart)
    TextView mTvStaffDepart;
    @BindView(R.id.tv_staff_id)
    TextView mTvStaffId;
    @BindView(R.id.btn_operation_3)
    Button mBtnOperation3;
    @BindView(R.id.ll_manager)
    LinearLayout mLlManager;
    @BindView(R.id.ll_manage_join)
    LinearLayout mLlManageJoin;
    @BindView(R.id.iv_staff_avatar)
    ImageView mIvStaffAvatar;
    @BindView(R.id.tv_manager)
    TextView mTvManager;

    /**
     * Decides what btn_operation_3 does; it starts from the intent extra but becomes PROFILE once
     * a join is accepted.
     */
    private @Type int mActionType;
    private String mUserId;
    @Nullable
    private StaffInfo mStaffInfo;
    @Nullable
    private JoinMessageRecord mJoinMessageRecord;

    @IntDef({Type.PROFILE, Type.RESOLVE_JOIN})
    public @interface Type {
        int PROFILE = 1;
        int RESOLVE_JOIN = 2;
    }

    /**
     * Builds the PROFILE-mode intent; canTransfer is later read by whenMyProfile to set the
     * enabled state of the transfer button.
     */
    public static Intent newIntent(String otherUserId, String companyId, boolean canTransfer) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), StaffProfileActivity.class.getName());
        Bundle data = new Bundle();
        data.putInt(EXTRA_ACTION_TYPE, Type.PROFILE);
        data.putString(EXTRA_USER_ID, otherUserId);
        data.putString(EXTRA_COMPANY_ID, companyId);
        data.putBoolean(EXTRA_CAN_TRANSFER, canTransfer);
        intent.putExtras(data);
        return intent;
    }

    /**
     * Builds the RESOLVE_JOIN-mode intent with the join record as a parcelable; no transfer flag
     * is stored, so reading it yields false.
     */
    public static Intent newIntent(String userId, String companyId, JoinMessageRecord joinMsg) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), StaffProfileActivity.class.getName());
        Bundle data = new Bundle();
        data.putInt(EXTRA_ACTION_TYPE, Type.RESOLVE_JOIN);
        data.putString(EXTRA_USER_ID, userId);
        data.putString(EXTRA_COMPANY_ID, companyId);
        data.putParcelable(EXTRA_JOIN_MSG, joinMsg);
        intent.putExtras(data);
        return intent;
    }


    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // A missing mode extra falls back to PROFILE, the same default createPresenter uses.
        mActionType = intent.getIntExtra(EXTRA_ACTION_TYPE, Type.PROFILE);
        mUserId = intent.getStringExtra(EXTRA_USER_ID);
        mJoinMessageRecord = intent.getParcelableExtra(EXTRA_JOIN_MSG);
    }

    /**
     * Reads mUserId and mJoinMessageRecord, so initPreData must have filled them first; otherwise
     * null would be passed to the presenter.
     */
    @Override
    public StaffProfilePresenter createPresenter() {
        int actionType = getIntent().getIntExtra(EXTRA_ACTION_TYPE, Type.PROFILE);
        String companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        return new StaffProfilePresenter(actionType, mUserId, companyId, mJoinMessageRecord);
    }


    @Override
    protected void initView() {
        setTitle("员工资料");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getStaffProfile();
    }

    @OnClick({R.id.btn_operation_1, R.id.btn_operation_2, R.id.btn_operation_3,
            R.id.btn_accept, R.id.btn_refuse})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_operation_1:
                // Ignored until the profile has loaded, since the send-coin screen is given the
                // StaffInfo.
                if (mStaffInfo != null) {
                    UINavUtils.gotoSendCoinToSingleActivity(this, mStaffInfo);
                }
                break;
            case R.id.btn_operation_3:
                // Acts only in PROFILE mode. On the user's own profile it opens manager transfer;
                // on anyone else's it asks for confirmation before removing the member.
                if (mActionType == Type.PROFILE) {
                    if (UserInfoManager.getInstance().isMe(mUserId)) {
                        // 转让管理员，跳到转让页面
                        UINavUtils.gotoManagerTransfer(this);
                    } else {
                        showDialog("是否将该成员移除团队", new OnDialogClickListener() {
                            @Override
                            public void onPositiveClicked() {
                                mPresenter.removeStaff();
                            }
                        });
                    }
                }
                break;
            case R.id.btn_accept:
                mPresenter.acceptJoin();
                break;
            case R.id.btn_refuse:
                if (mJoinMessageRecord != null) {
                    // The rejection screen receives the join record; when it returns a result,
                    // this screen closes as well.
                    IntentUtils.startActivityForResult(this,
                            RejectingReasonActivity.newIntent(mJoinMessageRecord),
                            data -> finish());
                }
                break;
            case R.id.btn_operation_2:
                UINavUtils.navToStaffCoinRecords(this, mUserId);
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_staff_profile;
    }

    @Override
    public void whenMyProfile() {
        // When the intent's canTransfer flag is true the transfer button is disabled; without the
        // extra it stays enabled.
        if (getIntent().getBooleanExtra(EXTRA_CAN_TRANSFER, false)) {
            mBtnOperation3.setEnabled(false);
        } else {
            mBtnOperation3.setEnabled(true);
        }
        // Only the own-profile layout shows the manager label; the join-request panel is hidden in
        // both profile layouts.
        mTvManager.setVisibility(View.VISIBLE);
        mLlManager.setVisibility(View.VISIBLE);
        mLlManageJoin.setVisibility(View.GONE);
        mBtnOperation3.setText("转让管理员");
        Drawable drawable = ResUtils.getDrawable(R.drawable.mine_icon_transfer);
        mBtnOperation3.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void whenUserProfile() {
        mTvManager.setVisibility(View.GONE);
        mLlManager.setVisibility(View.VISIBLE);
        mLlManageJoin.setVisibility(View.GONE);
        mBtnOperation3.setEnabled(true);
        mBtnOperation3.setText("删除该成员");
        Drawable drawable = ResUtils.getDrawable(R.drawable.mine_icon_delete);
        mBtnOperation3.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void whenResolveJoin() {
        // Hides the member actions and shows the accept and refuse buttons instead.
        mBtnOperation3.setEnabled(true);
        mTvManager.setVisibility(View.GONE);
        mLlManager.setVisibility(View.GONE);
        mLlManageJoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenProfileError() {
        // Called when the presenter finds neither a user ID nor a join record; with nothing to
        // show, the screen closes.
        finish();
    }

    @Override
    public void showStaffProfile(StaffInfo staffInfo) {
        // Kept so the send-coin button can pass the loaded member on.
        mStaffInfo = staffInfo;
        ImageUtils.loadAvatar(mIvStaffAvatar, staffInfo.getEmployeePhoto());
        mTvStaffName.setText(staffInfo.getUserName());
        mTvStaffPosition.setText(staffInfo.getPositionName());
        mTvStaffDepart.setText(staffInfo.getDepartment());
        mTvStaffId.setText(staffInfo.getEmployeeNum());
    }

    @Override
    public void acceptSuccess() {
        // After accepting, the screen switches to the member layout in place.
        mActionType = Type.PROFILE;
        // whenUserProfile labels btn_operation_3 as delete, and onViewClick honours that button
        // only because the mode was just set to PROFILE.
        whenUserProfile();
    }

    @Override
    public void refuseSuccess() {
        finish();
    }

    @Override
    public void removeSuccess() {
        showTips("删除成功");
        finish();
    }

}
