/*
 * Shows one user's profile page: a header with profile details and counters, and a paged list of
 * that user's posts. The user id comes from saved state or the launching intent. The presenter is
 * asked for post pages and profile details, and its answers come back through the `show*`
 * callbacks. The activity and `PersonalDetailsAdapter` share one `personalDetails` list. Pull-down
 * clears it and reloads page 1, and pull-up requests the next page. Like toggles go from the
 * adapter's listener to the presenter, and the result is written back at `commentPosition`.
 * EventBus events posted elsewhere update share, comment and like counts by post id; the activity
 * registers in `onCreate` and unregisters in `onDestroy`.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.widget.dialog.SelectGenderDialog;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.YesNoGradation;
import com.fenlera.xiaolai.view.GradientTextView;
import com.lsjwzh.widget.text.FastTextView;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 个人主页
 */

public class PersonalDetailsActivity extends MVPBaseActivity<PersonalDetailsContract.View,
        PersonalDetailsPresenter> implements PersonalDetailsContract.View {
    @BindView(R.id.ll_personal_back)
    LinearLayout llPersonalBack;
    @BindView(R.id.iv_report_shielding)
    ImageView ivReportShielding;
    @BindView(R.id.rv_personal_dynamics)
    RecyclerView rvPersonalDynamics;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_dynamics_num)
    TextView tvDynamicsNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.btn_follow)
    GradientTextView btnFollow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_dynamics)
    LinearLayout llDynamics;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    private PersonalDetailsAdapter adapter;
    /**
     * This is the same list object the adapter renders. Adding to it or clearing it here changes
     * the rows once the adapter is notified.
     */
    private List<DynamicBean> personalDetails;
    /**
     * Page numbers start at 1. Pull-up increments it, pull-down resets it to 1, and
     * `showPersonalDetailsData` clamps it to the server's page count.
     */
    private int pageIndex = 1;
    private String userId;
    private static final String TAG_GENDER_DIALOG = "genderDialog";
    /**
     * Stays -1 until profile info arrives. A follow click sends action 1 only when this is 3, so a
     * click before the info loads sends action 2.
     */
    private int isFlag = -1;//3：未关注 ; 自己则是4；
    private int privacyStatus;
    /**
     * Holds the row position of the most recent like toggle. Every like response is applied to
     * this one position.
     */
    private int commentPosition = -1;
    /**
     * Only the value 1 opens the fans and following lists. Any other value, including 0 before the
     * profile loads, shows a privacy toast instead.
     */
    private int isOpenAttension;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_details;
    }

    @Override
    public PersonalDetailsPresenter createPresenter() {
        return new PersonalDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // The list stays hidden until the first page arrives in `showPersonalDetailsData`.
        prlRefreshList.setVisibility(View.GONE);
        // Saved state takes priority, so a recreated activity keeps showing the same user even if
        // the intent changed.
        if (null != savedInstanceState) {
            userId = savedInstanceState.getString("SAVED_USERID");
        } else {
            userId = getIntent().getStringExtra("USERID");
        }
        // On the viewer's own profile, the report and message icons are hidden. `INVISIBLE` keeps
        // their space in the layout.
        if (userId.equals(UserInfoManager.getInstance().getUserId())) {
            ivReportShielding.setVisibility(View.INVISIBLE);
            ivNews.setVisibility(View.INVISIBLE);
        } else {
            ivReportShielding.setVisibility(View.VISIBLE);
            ivNews.setVisibility(View.VISIBLE);
        }
        // `initView` must run first, because `zanAdapter` calls a method on `adapter` right away
        // and `adapter` is created in `initView`.
        initView();
        refresh();
        zanAdapter();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The id is written before `super`, so it is part of the bundle the framework saves.
        outState.putString("SAVED_USERID", userId);
        super.onSaveInstanceState(outState);
    }

    private void zanAdapter() {
        // The `isChecked` argument is ignored. The like request is built from the bean: the third
        // argument is true when the post is not yet liked (`getIsParise() == 0`).
        adapter.setOnCheckedChangeListener((buttonView, isChecked, position, mDataListBean) -> {
            commentPosition = position;
            mPresenter.fetchItemClickZan(mDataListBean.getDynId() + "", mDataListBean.getUserId() + "",
                    mDataListBean.getIsParise() == 0);
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // The list is cleared before the request, so the page-1 result replaces the old
                // rows instead of being appended after them.
                personalDetails.clear();
                pageIndex = 1;
                mPresenter.fetchPersonalDetails(pageIndex, userId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                pageIndex++;
                mPresenter.fetchPersonalDetails(pageIndex, userId);
            }
        });
    }

    private void initView() {
        // Both requests are sent before `personalDetails` exists. This works only because their
        // callbacks run after this method has created the list and adapter.
        mPresenter.fetchPersonalDetails(pageIndex, userId);
        mPresenter.fetchPersonalInfor(userId);
        personalDetails = new ArrayList<>();
        rvPersonalDynamics.setNestedScrollingEnabled(false);
        prlRefreshList.setNestedScrollingEnabled(false);
        prlRefreshList.scrollTo(0, 0);
        adapter = new PersonalDetailsAdapter(this);
        // The adapter keeps this same reference, so every later `addAll` or `clear` on
        // `personalDetails` is what the adapter shows.
        adapter.setData(personalDetails);
        rvPersonalDynamics.setAdapter(adapter);
    }

    @Override
    public void showPersonalDetailsData(MineTopicBean mineTopicBean) {
        progressBar.setVisibility(View.GONE);
        prlRefreshList.setVisibility(View.VISIBLE);
        // Both the pull-down and the pull-up indicators are stopped on every response, whichever
        // gesture triggered it.
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A null list on any page, or an empty list on page 1, shows the empty-state text, hides
        // the list and disables pull-up. An empty list on a later page goes to the else branch
        // instead.
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 &&
                pageIndex == 1)) {
            noData.setVisibility(View.VISIBLE);
            rvPersonalDynamics.setVisibility(View.GONE);
            prlRefreshList.setPullUpRefreshEnabled(false);
        } else {
            prlRefreshList.setPullUpRefreshEnabled(true);
            noData.setVisibility(View.GONE);
            rvPersonalDynamics.setVisibility(View.VISIBLE);
            // New rows are appended. Only a pull-down clears the list, so pull-up pages build up
            // in order.
            personalDetails.addAll(mineTopicBean.getDataList());
            // A later page that comes back empty adds nothing and shows the "loading" toast.
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: page count 3, and a pull-up asked for page 4 and got nothing. `pageIndex`
            // goes back to 3, so the next pull-up asks for page 4 again.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            // A full refresh also rebinds the old last row, so its divider is hidden again only on
            // the new last row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPersonalInfor(PersonalInforBean personalInforBean) {
        GlideUtil.glideCircleView(getContext(), personalInforBean.getHeadPhoto(), ivHead);
        tvName.setText(personalInforBean.getNickName());
        // Each empty field gets its own placeholder, and the three are joined with "•". Example:
        // company "A", no position, industry "B" gives "A•职位未填写•B".
        String companyName = "公司未填写";
        String positionName = "职位未填写";
        String industryName = "行业方向未填写";
        String companyIsNull = "•";
        String positionIsNull = "•";
        if (!TextUtils.isEmpty(personalInforBean.getCompanyName())) {
            companyName = personalInforBean.getCompanyName();
        }
        if (!TextUtils.isEmpty(personalInforBean.getPositionName())) {
            positionName = personalInforBean.getPositionName();
        }
        if (!TextUtils.isEmpty(personalInforBean.getIndustryName())) {
            industryName = personalInforBean.getIndustryName();
        }
        tvPosition.setText(companyName + companyIsNull + positionName + positionIsNull + industryName);
        tvSignature.setText(personalInforBean.getDescription());
        tvDynamicsNum.setText(personalInforBean.getDynamicNum() + "");
        tvFansNum.setText(personalInforBean.getFansNum() + "");
        tvAttentionNum.setText(personalInforBean.getAttentionNum() + "");
        // Any status other than 4 is stored in `isFlag` and sets the follow button's style. Status
        // 4 hides the follow, report and message controls.
        if (personalInforBean.getAttentionStatus() != 4) {
            //是否自己
            isFlag = personalInforBean.getAttentionStatus();
            YesNoGradation.setGradationTextOperation(btnFollow, personalInforBean.getAttentionStatus(), getContext());
            // The same 5dp horizontal padding is applied in `showAttentionSuccess`, so the button
            // looks the same after a follow change.
            btnFollow.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, getResources()
                    .getDimensionPixelOffset(R.dimen.dp_5), 0);
        } else {
            btnFollow.setVisibility(View.GONE);
            ivReportShielding.setVisibility(View.INVISIBLE);
            ivNews.setVisibility(View.INVISIBLE);
        }
        privacyStatus = personalInforBean.getPrivacyStatus();
        isOpenAttension = personalInforBean.getIsOpenAttension();
    }

    @Override
    public void showAttentionSuccess(boolean whetherSuccess, int flag) {
        // On failure nothing changes. `isFlag` keeps its old value, so the next click sends the
        // same action again.
        if (whetherSuccess) {
            isFlag = flag;
            YesNoGradation.setGradationTextOperation(btnFollow, isFlag, getContext());
            btnFollow.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, getResources()
                    .getDimensionPixelOffset(R.dimen.dp_5), 0);
        }
    }

    @Override
    public void showItemClickZanSuccess(boolean isLike) {
        // Uses the position saved by the like listener, so it updates whichever row was toggled
        // most recently.
        adapter.updataPrase(commentPosition, isLike);
    }

    @Override
    public void getNoNetWork() {
        // The empty-state text is hidden before the base class's no-network view is shown.
        noData.setVisibility(View.GONE);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        noData.setVisibility(View.GONE);
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // The current `pageIndex` is reloaded without clearing the list, so returned rows are
        // appended to any rows already shown.
        mPresenter.fetchPersonalDetails(pageIndex, userId);
        mPresenter.fetchPersonalInfor(userId);
    }

    @Override
    @OnClick({R.id.ll_personal_back, R.id.iv_report_shielding, R.id.iv_news, R.id.btn_follow, R.id.ll_fans, R.id.ll_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_back:
                finish();
                break;
            case R.id.iv_report_shielding:
                // The dialog's two buttons are reused for profile actions: `btn_male` reports the
                // user and `btn_female` blacklists them. Any other id only closes the dialog.
                SelectGenderDialog genderDialog = SelectGenderDialog.newInstance();
                genderDialog.show(getSupportFragmentManager(), TAG_GENDER_DIALOG);
                genderDialog.setListener((df, id) -> {
                    df.dismiss();
                    switch (id) {
                        case R.id.btn_male:
                            mPresenter.fetchTipOffUser(userId);
                            break;
                        case R.id.btn_female:
                            mPresenter.fetchToBlack(userId);
                            break;
                        default:
                            break;
                    }
                });
                break;
            case R.id.iv_news:
                // The presenter checks permission first. A chat opens only if it later calls
                // `navToChat`.
                mPresenter.fetchChatPermission(userId);
                break;
            case R.id.btn_follow:
                // Action 1 is sent only when the status is 3 (not following); every other status
                // sends 2. `Integer.parseInt` requires `userId` to be a decimal integer string, or
                // it throws `NumberFormatException`.
                if (isFlag == 3) {
                    mPresenter.fetchSetWhetherAttention(Integer.parseInt(userId), 1);
                } else {
                    mPresenter.fetchSetWhetherAttention(Integer.parseInt(userId), 2);
                }
                break;
            case R.id.ll_fans:
                if (isOpenAttension == 1) {
                    UINavUtils.gotoFansActivity(this, userId);
                } else {
                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                }
                break;
            case R.id.ll_attention:
                if (isOpenAttension == 1) {
                    UINavUtils.gotoMineAttentionActivity(this, userId);
                } else {
                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void navToChat(final String userId) {
        // Opens a one-to-one (C2C) conversation with the given id.
        ChatActivity.navToChat(this, userId, TIMConversationType.C2C);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        if (messageEvent.isNoforwarding()) {
            adapter.updataPrase(messageEvent.getDynId());
        } else {
            adapter.updataPrase(messageEvent.getForwardingNum(), messageEvent.getCommentNum(),
                    messageEvent.getPraiseNum(), messageEvent.getDynId(), messageEvent.isNoPraise());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the `register` call in `onCreate`, so events stop reaching this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Renders the shared list of posts. Like toggles are passed to the activity through
     * `OnCheckedChangeListener`, and the three `updataPrase` overloads change rows in place.
     */
    public static class PersonalDetailsAdapter extends RecyclerView.Adapter<PersonalDetailsActivity.ViewHolder> {
        private List<DynamicBean> mPersonalDetails;
        private Context mContext;
        private int etvWidth;
        private int item_etvWidth;
        private OnCheckedChangeListener mOnCheckedChangeListener;

        void setOnCheckedChangeListener(OnCheckedChangeListener onItemClickListener) {
            this.mOnCheckedChangeListener = onItemClickListener;
        }

        interface OnCheckedChangeListener {
            /**
             * `oldPosition` is the holder's layout position when the toggle happened, not the
             * position it was first bound at.
             */
            void OnChecked(CompoundButton buttonView, boolean isChecked, int oldPosition, DynamicBean mDataListBean);
        }

        public PersonalDetailsAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public PersonalDetailsActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PersonalDetailsActivity.ViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.item_mine_line_dynamics, parent, false));
        }

        @Override
        public void onBindViewHolder(final PersonalDetailsActivity.ViewHolder holder, int position) {
            final DynamicBean item = getItem(position);
            // Example: topic "Run" with content "5km" gives a prefix of "#Run " and the text "#Run
            // 5km". An empty topic gives no prefix and just the content.
            String url_1_text = "#" + item.getTopicTitle() + " ";
            String add1;
            if (item.getTopicTitle().equals("")) {
                url_1_text = "";
                add1 = item.getContent();
            } else {
                add1 = url_1_text + item.getContent();
            }
            // The text view is hidden only when the topic and the content are both empty.
            if (TextUtils.isEmpty(item.getTopicTitle()) && TextUtils.isEmpty(item.getContent())) {
                holder.tvDynamicsContent.setVisibility(View.GONE);
            } else {
                holder.tvDynamicsContent.setVisibility(View.VISIBLE);
                SpannableString ss = TextNumUtils.settingString(mContext, item.getTopicId() + "", item.getDynId() + "", url_1_text, add1);
                holder.tvDynamicsContent.setText(ss);
            }
            // The old listener is removed before `setChecked`. Otherwise a recycled holder would
            // report the programmatic check change as a user toggle.
            holder.tvPraseNum.setOnCheckedChangeListener(null);
            if (item.getIsParise() == 0) {
                holder.tvPraseNum.setChecked(false);
                holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._5a5a5a));
            } else {
                holder.tvPraseNum.setChecked(true);
                holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._fe7339));
            }
            holder.tvPraseNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mOnCheckedChangeListener != null) {
                    // The position is read at click time, so a row that has moved since binding
                    // still reports where it is now.
                    int position1 = holder.getLayoutPosition();
                    mOnCheckedChangeListener.OnChecked(buttonView, isChecked, position1, item);
                }
            });
            if (item.getMomImagesList() != null && item.getMomImagesList().size() != 0) {
                holder.gvDynamicsPicture.setVisibility(View.VISIBLE);
                // The grid shows only for a non-empty image list. Its invalid-position touch
                // listener returns false every time.
                holder.gvDynamicsPicture.setOnTouchInvalidPositionListener(motionEvent -> false);
                // Casting `mContext` to `Activity` requires the adapter to be built with an
                // activity; `initView` passes the activity itself.
                item.setImages(mContext, (Activity) mContext, holder.gvDynamicsPicture, item.getMomImagesList(), holder.getAdapterPosition());
            } else {
                holder.gvDynamicsPicture.setVisibility(View.GONE);
            }
            // No getDynamicVo, or a dynId of "0" in it, means there is no forwarded post, so the
            // block is hidden.
            if (item.getDynamicVo() == null || item.getDynamicVo().getDynId().equals("0")) {
                holder.itemTopic.setVisibility(View.GONE);
            } else {
                holder.itemTopic.setVisibility(View.VISIBLE);
                GlideUtil.glideLocalInit(mContext, holder.itemTopicImage, item.getDynamicVo().getHeadPhoto());
                // A forwarded post with no topic and no content shows the author's nickname in
                // place of text. Otherwise it uses the same "#topic " prefix rule, with empty ids
                // passed to `settingString`.
                if (item.getDynamicVo().getTopicTitle().equals("") && item.getDynamicVo().getContent().equals("")) {
                    holder.itemTopicContent.setText(item.getDynamicVo().getNickName());
                } else {
                    String url_1_text1 = "#" + item.getDynamicVo().getTopicTitle() + " ";
                    String add2;
                    if (item.getDynamicVo().getTopicTitle().equals("")) {
                        url_1_text1 = "";
                        add2 = item.getDynamicVo().getContent();
                    } else {
                        add2 = url_1_text1 + item.getDynamicVo().getContent();
                    }
                    SpannableString ss = TextNumUtils.settingString(mContext, "", "", url_1_text1, add2);
                    holder.itemTopicContent.setText(ss);
                }
                // This opens the outer post's detail, using the same target as a click on the
                // whole row.
                holder.itemTopic.setOnClickListener(v -> UINavUtils.gotoDynamicDetailV2Activity(mContext, item.getDynId() + "", item.getUserId()));
            }
            // An empty or null location clears and hides the address, so a recycled row does not
            // show the previous post's place.
            if (TextUtils.isEmpty(item.getLocation())) {
                holder.itemAddress.setText("");
                holder.itemAddress.setVisibility(View.GONE);
            } else {
                holder.itemAddress.setText(item.getLocation());
                holder.itemAddress.setVisibility(View.VISIBLE);
            }
            holder.tvShareNum.setText(TextNumUtils.setTextNum(item.getShareNum()));
            holder.tvShareNum.setOnClickListener(v -> UINavUtils.gotoForwardingActivity((Activity) mContext, item));
            holder.tvCommentNum.setText(TextNumUtils.setTextNum(item.getReplyNum()));
            holder.tvPraseNum.setText(TextNumUtils.setTextNum(item.getPraiseNum()));
            // Only the last row hides its divider. A recycled holder gets it shown again for every
            // other position.
            if (position + 1 == mPersonalDetails.size()) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(v -> UINavUtils.gotoDynamicDetailV2Activity(mContext, item.getDynId() + "", item.getUserId()));
            holder.itemAddress.setOnClickListener(v -> UINavUtils.gotoAddressDescriptionActivity(mContext, item.getAddress(),
                    item.getLocation(), item.getLatitude(), item.getLongitude()));
        }

        @Override
        public int getItemCount() {
            // Returns 0 when `setData` has not been called yet.
            return mPersonalDetails == null ? 0 : mPersonalDetails.size();
        }

        void setData(List<DynamicBean> blacklist) {
            // Keeps the caller's list without copying it, so the activity's later changes show up
            // here.
            this.mPersonalDetails = blacklist;
        }

        DynamicBean getItem(int position) {
            return mPersonalDetails == null ? null : mPersonalDetails.get(position);
        }

        /**
         * Liking adds 1 and sets the flag to 1. Unliking subtracts 1 with a floor of 0, so a count
         * of 0 stays 0. `notifyItemChanged` rebinds the row through `onBindViewHolder`.
         */
        public void updataPrase(int oldPosition, boolean isPrase) {
            if (isPrase) {
                mPersonalDetails.get(oldPosition).setPraiseNum(mPersonalDetails.get(oldPosition).getPraiseNum() + 1);
                mPersonalDetails.get(oldPosition).setIsParise(1);
            } else {
                mPersonalDetails.get(oldPosition).setPraiseNum(Math.max(mPersonalDetails.get(oldPosition).getPraiseNum() - 1, 0));
                mPersonalDetails.get(oldPosition).setIsParise(0);
            }
            notifyItemChanged(oldPosition, mPersonalDetails.get(oldPosition));
        }

        /**
         * Scans the whole list, and every row whose id matches gets the new counts, not just the
         * first one. `i` tracks the index to notify. `dynId` must not be null.
         */
        public void updataPrase(int forwardingNum, int commentNum, int pariseNum, String dynId, boolean isPrase) {
            if (mPersonalDetails != null) {
                int i = 0;
                for (DynamicBean data :
                        mPersonalDetails) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(forwardingNum);
                        data.setReplyNum(commentNum);
                        data.setPraiseNum(pariseNum);
                        if (isPrase) {
                            data.setIsParise(1);
                        } else {
                            data.setIsParise(0);
                        }
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }

        /**
         * Adds 1 to the share count of each row whose id matches `dynId`, and leaves the other
         * counts unchanged.
         */
        public void updataPrase(String dynId) {
            if (mPersonalDetails != null) {
                int i = 0;
                for (DynamicBean data :
                        mPersonalDetails) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(data.getShareNum() + 1);
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Its fields are filled by `PersonalDetailsActivity$ViewHolder_ViewBinding`.
     * `gvDynamicsPicture` is public so code outside this package can use it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dynamics_content)//文字内容
                FastTextView tvDynamicsContent;
        @BindView(R.id.gv_dynamics_picture)//九宫格图片
        public MyGridView gvDynamicsPicture;
        @BindView(R.id.item_topic_image)//转发头像
                ImageView itemTopicImage;
        @BindView(R.id.item_topic_content)//转发话题
                TextView itemTopicContent;
        @BindView(R.id.item_topic)//转发话题
                LinearLayout itemTopic;
        @BindView(R.id.item_address)//地址
                TextView itemAddress;
        @BindView(R.id.tv_share_num)//转发数量
                TextView tvShareNum;
        @BindView(R.id.tv_comment_num)//评论数量
                TextView tvCommentNum;
        @BindView(R.id.tv_praise_num)//点赞数量
                CheckBox tvPraseNum;
        @BindView(R.id.line)
        View line;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before the adapter first
            // binds this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
