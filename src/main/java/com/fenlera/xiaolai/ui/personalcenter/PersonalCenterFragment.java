/*
 * Shows a profile summary fetched by PersonalCenterPresenter: avatar, name, a
 * company/position/industry line, signature, and counts of dynamics, fans and attention. The data
 * is fetched again on every resume and whenever the fragment is shown after being hidden.
 * showPersonalCenterData fills the views and stores the user id. Taps on the avatar, counters,
 * right title-bar area, news row and topic row are routed in onClick to other screens or to
 * MainActivity's news tab. The fans and attention screens receive the stored userId, which stays
 * null until a load succeeds.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.UINavUtils;

public class PersonalCenterFragment extends MVPBaseFragment<PersonalCenterContract.View, PersonalCenterPresenter>
      implements PersonalCenterContract.View{
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.ll_dynamics)
    LinearLayout llDynamics;
    @BindView(R.id.tv_dynamics_num)
    TextView tvDynamicsNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_mine_topic)
    LinearLayout llMineTopic;

    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    @BindView(R.id.ll_base_left_titlebar_container)
    LinearLayout llBaseLeftTitlebarContainer;
    @BindView(R.id.ll_base_center_titlebar_container)
    LinearLayout llBaseCenterTitlebarContainer;
    @BindView(R.id.ll_base_right_titlebar_container)
    LinearLayout llBaseRightTitlebarContainer;

    /**
     * Set only in showPersonalCenterData, as the string form of the bean's user id; before the
     * first successful load it is null when passed to the fans and attention screens.
     */
    private String userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return  R.layout.fragment_personal_center;
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar();
    }

    /**
     * When fragments are switched by hide/show, onResume does not run on a show, so the refetch
     * happens here as well; a resume and a show can each trigger their own request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.fetchPersonalCenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.fetchPersonalCenter();
    }

    // Sizes the status bar placeholder to the real status bar height
    protected void initTitleBar() {
        ViewGroup.LayoutParams params = compatPrimaryDark.getLayoutParams();
        params.height = MyApplication.getInstance().getCompatStatusBarHeight();
        compatPrimaryDark.setLayoutParams(params);
    }

    @Override
    @OnClick({2131689736, 2131689835, 2131689837, 2131689755, 2131689757, 2131689759, 2131689931, 2131689932})
    public void onClick(View view) {
        // Each case opens a screen or switches a tab; a clicked view whose id matches no case does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_head:
                UINavUtils.gotoPersonalDataActivity(getContext());
                break;
            case R.id.ll_dynamics:
                UINavUtils.gotoMineDynamicsActivity(getContext());
                break;
            case R.id.ll_fans:
                UINavUtils.gotoFansActivity(getContext(), userId);
                break;
            case R.id.ll_attention:
                UINavUtils.gotoMineAttentionActivity(getContext(), userId);
                break;
            case R.id.ll_base_right_titlebar_container:
                UINavUtils.gotoSettingActivity(getContext());
                break;
            // Casts the host activity to MainActivity, so this fragment must be hosted there or
            // the tap throws ClassCastException; it switches tabs instead of opening an activity.
            case R.id.ll_news:
                ((MainActivity) getActivity()).switchTabByTab("news");
                break;
            case R.id.ll_mine_topic:
                UINavUtils.gotoMineTopicActivity(getContext(), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPersonalCenterData(PersonalCenterBean personalCenterBean) {
        GlideUtil.glideCircleView(getContext(), personalCenterBean.getHeadPhoto(), ivHead);
        tvName.setText(personalCenterBean.getNickName());
        // The placeholders say the company, position or industry is not filled in, and each one is
        // replaced only by a non-empty value from the bean. For example, an empty company,
        // position "工程师" and a null industry give "公司未填写•工程师•行业方向未填写".
        String company = "公司未填写";
        String position = "职位未填写";
        String industry = "行业方向未填写";
        String isCompany = "•";
        String isIndustry = "•";
        if (!TextUtils.isEmpty(personalCenterBean.getCompanyName())) {
            company = personalCenterBean.getCompanyName();
        }
        if (!TextUtils.isEmpty(personalCenterBean.getPositionName())) {
            position = personalCenterBean.getPositionName();
        }
        if (!TextUtils.isEmpty(personalCenterBean.getIndustryName())) {
            industry = personalCenterBean.getIndustryName();
        }
        tvPosition.setText(company + isCompany + position + isIndustry + industry);

        tvSignature. setText(personalCenterBean.getDescription());
        // Concatenating with "" makes a string, so setText(CharSequence) is used; if a count were
        // an int passed directly, setText(int) would treat it as a resource id.
        tvDynamicsNum.setText("" + personalCenterBean.getDynamicNum());
        tvFansNum.setText("" + personalCenterBean.getFansNum());
        tvAttentionNum.setText("" + personalCenterBean.getAttentionNum());
        // Overwritten on every load, so navigation always uses the id from the most recent
        // response.
        userId = "" + personalCenterBean.getUserId();
    }
}
