/*
 * Shows a points balance in one of two modes, chosen by the INTEGRALSTATUS intent extra. A value
 * of 1 shows the user's own points. Any other value shows the managed balance, with the
 * distribution entry and back image visible. onCreate restores integralStatus before the base
 * onCreate, then overwrites it from the intent and asks the presenter for the matching balance,
 * which comes back through one of the two show methods. The detail view opens a different screen
 * in each mode.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.company.CompanyPointsRecordsActivity;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class MineIntegralActivity extends MVPBaseActivity<MineIntegralContract.View, MineIntegralPresenter>
    implements MineIntegralContract.View{

    /**
     * When this flag is false, saved state is not read back in onCreate.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_information)
    TextView tvIntegralInformation;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_integral_distribution)
    TextView tvIntegralDistribution;
    @BindView(R.id.iv_integral_back)
    ImageView ivIntegralBack;
    /**
     * Mode flag: 1 means the user's own points. It is -1 when the intent carries no extra, and it
     * is saved and restored under the key integralStatus.
     */
    @AutoRestore int integralStatus = -1;

    @Override
    public MineIntegralPresenter createPresenter() {
        return new MineIntegralPresenter();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_mine_integral;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restore runs before super.onCreate. The intent read below then replaces the restored
        // value anyway.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            MineIntegralActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // A missing extra gives -1, which falls into the manager branch.
        integralStatus = getIntent().getIntExtra("INTEGRALSTATUS",-1);
        if (integralStatus==1){
            setTitle(R.string.mine_integral);
            tvIntegralDistribution.setVisibility(View.GONE);
            ivIntegralBack.setVisibility(View.GONE);
            //获取我的积分
            mPresenter.fetchMineIntegral();
        }else {
            setTitle(R.string.integral_manager);
            tvIntegralDistribution.setVisibility(View.VISIBLE);
            ivIntegralBack.setVisibility(View.VISIBLE);

            //获取积分管理余额
            mPresenter.fetchIntegralManager();
        }

    }

    @Override
    public void showMineIntegralData(String data) {
        // Double.parseDouble throws on null or non-numeric text, so the balance must arrive as a
        // number string such as 12.50.
        tvIntegral.setText(TextNumUtils.setTextPrice(Double.parseDouble(data)));
    }

    @Override
    public void showIntegralManager(String data) {
        tvIntegral.setText(TextNumUtils.setTextPrice(Double.parseDouble(data)));
    }

    @OnClick({R.id.tv_integral_information, R.id.tv_detail, R.id.tv_integral_distribution})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_integral_information:
                //积分使用说明

                break;
            case R.id.tv_detail:
                // The same view leads to the points detail list in own-points mode and to the
                // points change records otherwise.
                if (integralStatus==1) {
                    //积分明细
                    UINavUtils.navToPaymentListActivity(this);
                } else {
                    //积分变动记录
                    UINavUtils.navToActivity(this, CompanyPointsRecordsActivity.class);
                }
                break;
            case R.id.tv_integral_distribution:
                //积分分配
                UINavUtils.gotoIntegralDistributionActivity(this);
                break;
            // Clicks on any other view go to the base activity's handler.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The mode is written before the base class saves its own state.
        MineIntegralActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
