/*
 * Shows one topic page: a header with the topic's title, starter, participant count, summary and
 * follow state, above a paged list of posts with pull-down refresh and pull-up paging. Header data
 * comes from a DynamicBean passed in the intent or the saved state. When that bean is absent, it
 * comes instead from the presenter's fetchPersonalInfor, whose reply in showPersonalInfor then
 * requests the first list page. Topic, follow and praise requests go through SingleTopicPresenter
 * and come back through the SingleTopicContract.View callbacks below, which update the shared
 * pageIndex, isFlag and commentPosition fields. While the activity is registered, EventBus
 * delivers praise and count changes to the list adapter.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.YesNoGradation;
import com.fenlera.xiaolai.view.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：话题主页
 */

public class SingleTopicActivity extends MVPBaseActivity<SingleTopicContract.View, SingleTopicPresenter> implements SingleTopicContract.View {
    @BindView(R.id.tv_initiator_title) //话题标题
    TextView tvInitiatorTitle;
    @BindView(R.id.btn_follow) //关注
    GradientTextView btnFollow;
    @BindView(R.id.iv_initiator_head) //头像
    ImageView ivInitiatorHead;
    @BindView(R.id.tv_initiator_name) //用户昵称
    TextView tvInitiatorName;
    @BindView(R.id.tv_initiator_comment) //参与人数
    TextView tvInitiatorComment;
    @BindView(R.id.tv_initiator_content) //话题简介
    TextView tvInitiatorContent;
    @BindView(R.id.rv_topic_list)
    RecyclerView rvTopicList;
    @BindView(R.id.fl_join_topic) //参与话题按钮
    FrameLayout tvJoinTopic;
    @BindView(R.id.prl_refresh_list) //上拉，下拉刷新
    PullToRefreshLayout prlRefreshList;
    @BindView(R.id.no_data) //没有数据
    TextView noData;
    /**
     * The activity owns this list and hands the same instance to the adapter in initView, so each
     * clear or addAll must be followed by notifyDataSetChanged.
     */
    private List<DynamicBean> searchDynamicsList; //返回的动态列表
    /**
     * Null when the page was opened with only a topic id; titleUI then loads the header from the
     * server instead.
     */
    private DynamicBean datalistItem; //某个话题信息
    private String topicId;//话题传过来的Id

    @Override
    protected int getLayout() {
        return R.layout.activity_single_topic;
    }


    @Override
    public SingleTopicPresenter createPresenter() {
        return new SingleTopicPresenter();
    }

    private String topicTitle;          //话题标题
    /**
     * Page number of the last requested page, starting at 1: reset to 1 on pull-down, increased on
     * pull-up and clamped to the page count in showSingleTopic.
     */
    private int pageIndex = 1;          //页码
    private UserContentSetAdapter.UserContentResultAdapter adapter;
    /**
     * Only the most recently clicked row is kept, and showItemClickZanSuccess updates that row
     * when the reply arrives.
     */
    private int commentPosition = -1;   //点击支持的位置
    /**
     * Set only in showPersonalInfor, so it stays null when the header came from datalistItem, and
     * the forward action then does nothing.
     */
    private TopicDetailsBean topicDetails; //话题详情
    /**
     * Stays -1 until a header is shown; onClick treats 2 as followed and any other value as not
     * followed.
     */
    private int isFlag = -1;  //是否关注

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        //注册eventBus
        EventBus.getDefault().register(this);
        setTitle(R.string.topic);
        //话题转发按钮设置
        setRightTitleImage(R.mipmap.btn_label_transmit_white);
        //界面意外销毁,保留数据
        if (savedInstanceState != null) {
            // The keys must match those written in onSaveInstanceState.
            datalistItem = (DynamicBean) savedInstanceState.getSerializable("SAVED_DATALISTITEM");
            topicId = savedInstanceState.getString("SAVED_TOPICID");
        } else {
            //获取话题信息
            datalistItem = (DynamicBean) getIntent().getSerializableExtra("DATALISTITEM");
            topicId = getIntent().getStringExtra("TOPICID");
        }
        //话题头部信息
        titleUI();
        //初始化View
        initView();
        //刷新
        refresh();
        //支持
        zanAdapter();
    }

    /**
     * 话题信息
     */
    private void titleUI() {
        if (datalistItem != null) {
            // Kept so the join-topic button can pass the title to the publish screen.
            topicTitle = datalistItem.getTopicTitle();
            //话题标题
            tvInitiatorTitle.setText(datalistItem.getTopicTitle());
            //话题发起者的头像
            GlideUtil.glideCircleView(getContext(), datalistItem.getHeadPhoto(), ivInitiatorHead);
            //话题发起者的昵称
            tvInitiatorName.setText(datalistItem.getNickName());
            //话题参预的人数
            tvInitiatorComment.setText(datalistItem.getDynamicNum() + "");
            //话题简介
            tvInitiatorContent.setText(datalistItem.getTopicDetail());
            //关注状态
            isFlag = datalistItem.getIsAttention();
            YesNoGradation.setGradationTextOperationTopic(btnFollow, isFlag,getContext());
        } else {
            // The list is not requested in initView in this case; the reply in showPersonalInfor
            // requests page 1.
            mPresenter.fetchPersonalInfor(topicId);
        }
    }

    @Override
    public void showPersonalInfor(TopicDetailsBean topicDetailsBean) {
        // Kept for the forward action in onClick, which needs the full details bean.
        topicDetails = topicDetailsBean;
        topicTitle = topicDetailsBean.getTopicTitle();
        //话题标题
        tvInitiatorTitle.setText(topicDetailsBean.getTopicTitle());
        //话题发起者的头像
        GlideUtil.glideCircleView(getContext(), topicDetailsBean.getHeadPhoto(), ivInitiatorHead);
        //话题发起者的昵称
        tvInitiatorName.setText(topicDetailsBean.getNickName());
        //话题参预的人数
        tvInitiatorComment.setText(topicDetailsBean.getDynamicNum() + "");
        //话题简介
        tvInitiatorContent.setText(topicDetailsBean.getTopicDetail());
        //关注状态
        isFlag = topicDetailsBean.getIsAttention();
        YesNoGradation.setGradationTextOperationTopic(btnFollow, isFlag,getContext());
        // A horizontal padding of dp_5 is applied after each restyle of the button on this path
        // and in showAttentionSuccess.
        btnFollow.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_5),0,getResources()
                .getDimensionPixelOffset(R.dimen.dp_5),0);
        // Uses the topic id from the server reply rather than the topicId field, and is the first
        // list request when no datalistItem was given.
        mPresenter.fetchSingleTopic(topicDetailsBean.getTopicId() + "", pageIndex);
    }

    /**
     * 赋值保存意外销毁数据
     *
     * @param outState 传递bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保留数据及状态
        outState.putSerializable("SAVED_DATALISTITEM", datalistItem);
        // Stored with putSerializable but read back with getString in onCreate, which returns it
        // because the stored object is a String.
        outState.putSerializable("SAVED_TOPICID", topicId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 点击支持的功能
     */
    private void zanAdapter() {
        // adapter is created in initView, so this must run after initView in onCreate.
        adapter.setOnCheckedChangeListener((buttonView, isChecked, position, mDataListBean) -> {
            commentPosition = position;
            // isLike is true when the item's getIsParise() is 0, so a click asks for a like on an
            // unpraised item and an unlike otherwise.
            mPresenter.fetchItemClickZan(mDataListBean.getDynId() + "", mDataListBean.getUserId() + "",
                    mDataListBean.getIsParise() == 0);
        });
    }

    private void initView() {
        // The list is loaded here only when the header came from datalistItem; otherwise
        // showPersonalInfor requests it.
        if (datalistItem != null) {
            mPresenter.fetchSingleTopic(topicId, pageIndex);
        }
        searchDynamicsList = new ArrayList<>();
        rvTopicList.setNestedScrollingEnabled(false);
        rvTopicList.scrollTo(0, 0);
        adapter = new UserContentSetAdapter.UserContentResultAdapter(getContext(), 2);
        rvTopicList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setDataDynamics(searchDynamicsList);
        rvTopicList.setAdapter(adapter);
    }

    /**
     * 上拉，下拉刷新
     */
    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Clears the rows and notifies before the request, so the page-1 reply is appended
                // to an empty list.
                searchDynamicsList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchSingleTopic(topicId, pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // The page advances before the request; if it passes the last page,
                // showSingleTopic clamps it back.
                pageIndex++;
                mPresenter.fetchSingleTopic(topicId, pageIndex);
            }
        });
    }

    @Override
    @OnClick({R.id.fl_join_topic, R.id.btn_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:        //是否关注
                // Sends 1 when already followed (isFlag 2) and 2 otherwise; the new state arrives
                // through showAttentionSuccess.
                if (isFlag == 2) {   //已经关注
                    mPresenter.fetchSetWhetherAttention(topicId, 1);
                } else {  //未关注
                    mPresenter.fetchSetWhetherAttention(topicId, 2);
                }
                break;
            case R.id.fl_join_topic:    //参与话题
                UINavUtils.gotoPublishCircleActivity(this, topicId, topicTitle);
                break;
            // Only acts once showPersonalInfor has set topicDetails.
            case R.id.ll_base_right_titlebar_container://转发
                if (topicDetails != null) {
                    UINavUtils.gotoForwardingActivity(this, topicDetails);
                }
                break;
            default:
                // Any other id is handled by the base activity.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void showAttentionSuccess(boolean whetherSuccess, int flag) {
        // On failure the presenter passes false and 0, and isFlag and the button are left
        // unchanged.
        if (whetherSuccess) {
            // flag is the isAttention value the presenter parsed, or 0 when parsing failed.
            isFlag = flag;
            YesNoGradation.setGradationTextOperationTopic(btnFollow, isFlag,getContext());//关注成功
            btnFollow.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_5),0,getResources()
                    .getDimensionPixelOffset(R.dimen.dp_5),0);
        }
    }

    @Override
    public void showItemClickZanSuccess(boolean isLike) {
        // Updates the row saved in commentPosition with the isLike value the request was sent
        // with.
        adapter.updataPrase(commentPosition, isLike);
    }

    @Override
    public void showSingleTopic(MineTopicBean mineTopicBean) {
        // Both indicators are stopped whichever gesture started the request.
        completeLoading();
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // The empty state is chosen when the list is null or empty on page 1; for example, an
        // empty reply at pageIndex 1 shows noData and disables pull-up, while an empty reply at
        // pageIndex 3 keeps the list.
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            rvTopicList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            prlRefreshList.setPullUpRefreshEnabled(false);
        } else {
            prlRefreshList.setPullUpRefreshEnabled(true);
            rvTopicList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            searchDynamicsList.addAll(mineTopicBean.getDataList());
            // Only reached for an empty list past page 1, so the toast reports that no more rows
            // were loaded.
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: with pageCount 3, a pull-up past the end leaves pageIndex at 4, which is
            // set back to 3, so the next pull-up asks for page 4 again.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getNoNetWork() {    //没有网络
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() { //服务器错误
        showPageFault();
    }

    /**
     * 最新状态刷新数据
     */
    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Requests page 1 without resetting pageIndex or clearing searchDynamicsList; the reply
        // goes through showSingleTopic like any other page.
        mPresenter.fetchSingleTopic(topicId, 1);
    }

    /**
     * MAIN delivery keeps the adapter updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        //	移除对应点赞数据
        if (messageEvent.isNoforwarding()) {
            // isNoforwarding picks the updataPrase overload: the dyn id alone, or the id together
            // with the forwarding, comment and praise counts.
            adapter.updataPrase(messageEvent.getDynId());
        } else {
            adapter.updataPrase(messageEvent.getForwardingNum(), messageEvent.getCommentNum(),
                    messageEvent.getPraiseNum(), messageEvent.getDynId(),
                    messageEvent.isNoPraise());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
