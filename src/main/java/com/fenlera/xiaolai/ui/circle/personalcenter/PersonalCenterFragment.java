/*
 * Shows the user's personal center: profile, counts, balance, contact phone and a grid of entries
 * that open other screens. Each time it becomes visible, through onResume or by being un-hidden,
 * it asks the presenter for the profile data and the enterprise join/create status. The presenter
 * answers through showPersonalCenterData and showJoinOrCreateStatus. Those answers fill the bound
 * views and set two fields, userId and mStatus, which onViewClicked later reads to build
 * navigation. The fans-unread dot is toggled separately, by event-bus callbacks that the presenter
 * receives once registerEventBus runs in onViewCreated.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.company.CompanyManagerActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.widget.dialog.CallDialog;

/**
 * 个人中心
 *
 */
public class PersonalCenterFragment extends MVPBaseFragment<PersonalCenterContract.View, PersonalCenterPresenter>
        implements PersonalCenterContract.View {

    /*状态栏高度占用View*/
    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    //未读粉丝提示
    @BindView(R.id.view_fans_unread)
    View mFansUnreadView;
    //用户头像图片
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    //用户名
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    //公司名称
    @BindView(R.id.tv_company)
    TextView tvCompany;
    //职位行业
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    //粉丝数量
    @BindView(R.id.fans_num)
    TextView fansNum;
    //动态数量
    @BindView(R.id.dynamic_num)
    TextView dynamicNum;
    //关注数量
    @BindView(R.id.attention_num)
    TextView attentionNum;
    //购物车
    @BindView(R.id.tv_shopCart)
    TextView tvShopCart;
    //话题
    @BindView(R.id.tv_my_topic)
    TextView tvMyTopic;
    //电话
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    //积分
    @BindView(R.id.tv_credit)
    TextView tvCredit;

    /**
     * Text form of the user id from the latest profile response. It stays null until a response
     * arrives, and the fans and attention entries pass it on as it is.
     */
    private String userId;
    /**
     * 企业加入/创建状态，-1表示尚未获取
     */
    private int mStatus = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns on the content-loading state before super.onCreate runs. The presenter's success
        // and error callbacks, and its detachView, call completeLoading to end it.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts event delivery to the presenter, which skips the call if it is already
        // registered, so a recreated view does not register it twice. Sticky events posted earlier
        // are delivered on registration, so the fans dot shows the last unread count right away.
        mPresenter.registerEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.fetchPersonalCenter();
            mPresenter.fetchJoinOrCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, such as on returning from a screen opened from here, so
        // counts changed there appear.
        mPresenter.fetchPersonalCenter();
        mPresenter.fetchJoinOrCreate();
    }

    @Override
    public void initViews() {
        initTitleBar();
    }

    protected void initTitleBar() {
        // Sizes the placeholder view to the status bar height reported by the application, so the
        // content below it starts under the status bar.
        ViewGroup.LayoutParams params = compatPrimaryDark.getLayoutParams();
        params.height = MyApplication.getInstance().getCompatStatusBarHeight();
        compatPrimaryDark.setLayoutParams(params);
    }

    @Override
    public void showHasNewFan(boolean hasUnRead) {
        mFansUnreadView.setVisibility(hasUnRead ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPersonalCenterData(PersonalCenterBean personalCenterBean) {
        //设置用户头像
        ImageUtils.loadAvatar(ivAvatar, personalCenterBean.getHeadPhoto());
        //设置用户名
        tvPersonalName.setText(personalCenterBean.getNickName());
        //关注的数量
        attentionNum.setText(String.valueOf(personalCenterBean.getAttentionNum()));
        //粉丝的数量
        fansNum.setText(String.valueOf(personalCenterBean.getFansNum()));
        //动态的数量
        dynamicNum.setText(String.valueOf(personalCenterBean.getDynamicNum()));
        // Empty or null fields fall back to placeholder text, because TextUtils.isEmpty treats
        // null as empty.
        String specify_company = TextUtils.isEmpty(personalCenterBean.getCompanyName()) ? "公司未填写" : personalCenterBean.getCompanyName();
        String specify_position = TextUtils.isEmpty(personalCenterBean.getPositionName()) ? "职位未填写" : personalCenterBean.getPositionName();
        String specify_industry = TextUtils.isEmpty(personalCenterBean.getIndustryName()) ? "行业方向未填写" : personalCenterBean.getIndustryName();
        tvCompany.setText(specify_company);
        // Industry and position share one line as industry/position. For example, no industry and
        // position "Sales" gives the industry placeholder, a slash, then Sales.
        tvIndustry.setText(specify_industry.concat("/").concat(specify_position));
        // Kept for the fans and attention clicks, which pass it to their screens.
        userId = String.valueOf(personalCenterBean.getUserId());
        tvShopCart.setText(String.valueOf(personalCenterBean.getCarNum()));
        tvMyTopic.setText(String.valueOf(personalCenterBean.getTopicNum()));
        // The balance is formatted by TextNumUtils.setTextPrice before display.
        String priceText = TextNumUtils.setTextPrice(personalCenterBean.getBalance());
        tvCredit.setText(priceText);
        // The phone click reads this TextView back, so the displayed text is the number that gets
        // dialled.
        tvPhoto.setText(personalCenterBean.getContactMobile());
    }

    @Override
    public void showJoinOrCreateStatus(int status) {
        // Only stored here. It takes effect when the business-center entry is tapped.
        mStatus = status;
    }

    @OnClick({R.id.ll_dynamic, R.id.cl_fans, R.id.ll_attention, R.id.ll_address_manage,
            R.id.ll_personal_order, R.id.ll_personal_shop_car,
            R.id.ll_credit, R.id.ll_personal_topic,
            R.id.ll_personal_business_center, R.id.ll_personal_business_join,
            R.id.iv_person_setting, R.id.iv_avatar, R.id.ll_enterprise_phone})
    public void onViewClicked(View view) {
        // Every bound click view lands here and is told apart by id. Each entry except settings
        // logs a statistic event before navigating.
        switch (view.getId()) {
            case R.id.iv_avatar:
                StatisticManager.onStatisticEvent("Click_My_PersonalData");
                UINavUtils.gotoPersonalDataActivity(getContext());
                break;
            case R.id.iv_person_setting:
                UINavUtils.gotoSettingActivity(getContext());
                break;
            case R.id.ll_dynamic:
                StatisticManager.onStatisticEvent("Click_My_Post");
                UINavUtils.gotoMineDynamicsActivity(getContext());
                break;
            case R.id.cl_fans:
                StatisticManager.onStatisticEvent("Click_My_Fans");
                UINavUtils.gotoFansActivity(getContext(), userId);
                break;
            case R.id.ll_attention:
                StatisticManager.onStatisticEvent("Click_My_Concern");
                UINavUtils.gotoMineAttentionActivity(getContext(), userId);
                break;
            case R.id.ll_address_manage:
                StatisticManager.onStatisticEvent("Click_My_ShippingAddress");
                UINavUtils.navToDeliveryAddress(getContext(), 1);
                break;
            case R.id.ll_credit:
                StatisticManager.onStatisticEvent("Click_My_Integral");
                UINavUtils.gotoIntegralActivity(getContext(), true);
                break;
            case R.id.ll_personal_order:
                StatisticManager.onStatisticEvent("Click_My_Order");
                UINavUtils.gotoOrderCenterActivity(getContext());
                break;
            case R.id.ll_personal_shop_car:
                StatisticManager.onStatisticEvent("Click_My_Cart");
                UINavUtils.navToShoppingCart(getContext());
                break;
            case R.id.ll_personal_topic:
                StatisticManager.onStatisticEvent("Click_My_Topic");
                UINavUtils.gotoMineTopicActivity(getContext(), 1);
                break;
            case R.id.ll_personal_business_center:
                StatisticManager.onStatisticEvent("Click_My_Business");
                // The status chooses the destination: 1 and 3 open the same result screen with a
                // last argument of 1 or 2, 2 opens company management, 4 opens company information
                // and 5 opens the creation application. A value of -1 (not yet fetched) or any
                // other value does nothing beyond the statistic above.
                switch (mStatus) {
                    case 1:
                        UINavUtils.gotoEnterpriseResultActivity(getContext(), 1, 1);
                        break;
                    case 2:
                        UINavUtils.navToActivity(getContext(), CompanyManagerActivity.class);
                        break;
                    case 3:
                        UINavUtils.gotoEnterpriseResultActivity(getContext(), 1, 2);
                        break;
                    case 4:
                        UINavUtils.gotoCompanyInformationActivity(getContext(), "", 2);
                        break;
                    case 5:
                        UINavUtils.gotoCreationApplicationActivity(getContext());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_personal_business_join:
                StatisticManager.onStatisticEvent("Click_My_Merchant");
                UINavUtils.navToEnterpriseIn(getContext());
                break;
            case R.id.ll_enterprise_phone:
                StatisticManager.onStatisticEvent("Click_My_Phone");
                // An empty number shows a toast instead of opening the call dialog.
                if (TextUtils.isEmpty(tvPhoto.getText().toString())) {
                    ToastUtils.showMessageShort("暂未设置招商电话");
                } else {
                    CallDialog dialog = CallDialog.newInstance(tvPhoto.getText().toString());
                    // The dialog hands back the number to dial, and an empty one is ignored.
                    dialog.setOnClickListener((dialog1, tel) -> {
                        if (!TextUtils.isEmpty(tel)) dialog.call(tel);
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "call");
                }
                break;
            default:
                break;
        }
    }

}
