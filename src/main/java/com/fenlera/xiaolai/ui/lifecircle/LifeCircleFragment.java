/*
 * Shows a pull-to-refresh feed of posts topped by an endlessly scrolling carousel of hot topics,
 * and routes taps on a post to navigation, likes, follows, recommendation removal or a location
 * screen. The fragment asks its presenter for topics and pages of posts, and the presenter answers
 * through the update methods. Those methods feed LifeCircleAdapter and notify it with positions
 * shifted by one, because adapter position 0 is always the carousel row. Count changes made on
 * other screens arrive as MessageEventBean events on the main thread and patch the matching posts
 * in place. A tap on an address stores the post, requests location permission, and only continues
 * once the result reaches onGrant.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.view.GradientTextView;
import com.fenlera.xiaolai.widget.ItemGridViewAdapter;
import com.fenlera.xiaolai.widget.francyconverflow.FancyCoverFlow;
import com.fenlera.xiaolai.widget.francyconverflow.FancyCoverFlowAdapter;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.lsjwzh.widget.text.FastTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the contract view the presenter calls back and as the listener for runtime
 * permission results, which the helper created in onActivityCreated delivers to onGrant.
 */
public class LifeCircleFragment extends MVPTitleBarFragment<LifeCircleContract.View, LifeCirclePresenter> implements LifeCircleContract.View, RuntimePermissionHelper.OnGrantPermissionListener {


    @BindView(R.id.rcv_circle_list)
    RecyclerView rcvCircleList;

    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;

    /**
     * Built in initViews; the update methods and the event handler all dereference it, so they
     * assume initViews has already run.
     */
    private LifeCircleAdapter mLifeCircleAdapter;
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * Post whose address was tapped, held across the asynchronous permission request; each new
     * address tap overwrites it.
     */
    private DynamicBean mLocationDyn;


    @Override
    protected int getLayout() {
        return R.layout.activity_life_circle;
    }

    @Override
    public LifeCirclePresenter createPresenter() {
        return new LifeCirclePresenter();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroyView, so events are only
        // handled while this registration lasts.
        EventBus.getDefault().register(this);

        // The fragment is passed as both host and listener, so the helper's results come back to
        // onGrant.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the helper, which turns it into an onGrant call; skipped
        // if the helper was never created.
        if (mPermissionHelper != null){
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown keeps further update events from reaching the
        // adapter once the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed and notified directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUpdateEvent(MessageEventBean messageEvent) {
        if (messageEvent.isNoforwarding()) {//如果是转发只修改转发数
            mLifeCircleAdapter.updateShareNum(messageEvent);
        } else {
            mLifeCircleAdapter.updateDynamicInfo(messageEvent);
        }
    }


    @Override
    public void initViews() {
        setLeftTitleImage(0);
        setTitle("生活圈");
        setRightTitleImage(R.mipmap.btn_icon_search);


        mLifeCircleAdapter = new LifeCircleAdapter();
        // One listener serves the row and every clickable child of each post row; the row is found
        // from the clicked view and the action is chosen by the view id.
        mLifeCircleAdapter.setOnClickListener(v -> {
            //maybe called with null holder ,an  illegal state in RecyclerView;
            RecyclerView.ViewHolder holder = rcvCircleList.findContainingViewHolder(v);
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a holder is being
            // removed or its data awaits a layout pass, so clicks in that state are dropped.
            if (holder != null && holder.getAdapterPosition() >= 0) {
                int position = holder.getAdapterPosition();
                // getItem shifts by one, so adapter position 3 reads data index 2.
                DynamicBean data = mLifeCircleAdapter.getItem(position);
                switch (v.getId()) {
                    case R.id.tv_comment_num:
                    case R.id.item_life_circle://根据DynId进入详情界面
                        UINavUtils.gotoDynamicDetailsActivity(getActivity(), data.getDynId());
                        break;
                    case R.id.tv_praise_num:
                        // The flag is true only when the post is not yet liked, so a tap toggles:
                        // isParise 0 likes, 1 unlikes; the outcome returns through
                        // updateLikedDynamicView.
                        mPresenter.likeDynamic(data.getDynId(), data.getUserId(),
                                data.getIsParise() == 0 ? true : false);
                        break;
                    case R.id.tv_share_num:
                        UINavUtils.gotoForwardingActivity(getActivity(), data);
                        break;
                    case R.id.avatar://头像
                    case R.id.user_info_container:
                        UINavUtils.gotoPersonalDetailsActivity(getActivity(), data.getUserId());
                        break;
                    case R.id.item_topic:
                        DynamicViewUtils.navToShared(getActivity(), data);
                        break;
                    case R.id.close:
                        // The data list is indexed without the carousel row while notifications
                        // use adapter positions: tapping close on adapter position 4 removes data
                        // index 3 and notifies position 4, then the server is told.
                        mLifeCircleAdapter.remove(position - 1);
                        mLifeCircleAdapter.notifyItemRemoved(position);
                        mPresenter.removeRecommend(data.getDynId());
                        break;
                    case R.id.follow:
                        // Always requests a follow; the result returns through
                        // updateFollowedUserView.
                        mPresenter.follow(data.getUserId(), true);
                        break;
                    case R.id.address:
                        // The permission result arrives later through onGrant, so the tapped item
                        // is kept until then. The request code must match the case in
                        // onGrant.
                        mLocationDyn = data;
                        mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION, Constants.LOCATION_PERMISSIONS);
                        break;
                }
            }
        });

        rcvCircleList.setAdapter(mLifeCircleAdapter);
        // Orientation 1 is RecyclerView.VERTICAL, so the divider uses bottom offsets; the color
        // resource is passed as the drawable id.
        LifeCircleDivider decor = new LifeCircleDivider(getActivity(), 1, R.color.common_divider_color);
        decor.setHeight(getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        rcvCircleList.addItemDecoration(decor);
        rcvCircleList.setFocusable(true);
        rcvCircleList.setFocusableInTouchMode(true);
        // The list takes focus ahead of its children, so the list itself, rather than a child such
        // as the carousel, holds focus after requestFocus.
        rcvCircleList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        rcvCircleList.requestFocus();

        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                //下拉刷新
                mPresenter.fetchHomeHotTopics();
                // Pull-down reloads the topics and the first page of posts; true tells the
                // presenter the page replaces the list.
                mPresenter.fetchCircleData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                //上拉刷新
                mPresenter.fetchCircleData(false);
            }
        });

        // The first load matches a pull-down: topics plus a fresh first page.
        mPresenter.fetchHomeHotTopics();
        mPresenter.fetchCircleData(true);
    }

    /**
     * Divider that leaves no gap after the carousel row or after the last row.
     */
    public static class LifeCircleDivider extends DividerItemDecoration {
        public LifeCircleDivider(Context context, int orientation) {
            super(context, orientation);
        }

        public LifeCircleDivider(Context context, int orientation, Drawable drawable) {
            super(context, orientation, drawable);
        }

        public LifeCircleDivider(Context context, int orientation, int drawableId) {
            super(context, orientation, drawableId);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // The item count includes the carousel row, so the last row is at count minus one.
            final int childCount = parent.getAdapter().getItemCount();
            final int childIndex = parent.getLayoutManager().getPosition(view);
            if (mOrientation == RecyclerView.VERTICAL) {
                // With 5 adapter items, positions 0 and 4 get no offset and positions 1 to 3 get
                // the divider height below them.
                if (childIndex == 0 || childIndex == (childCount - 1)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    /** change bottom offsets */
                    outRect.set(0, 0, 0, super.getDividerHeight());
                }
            } else if (mOrientation == RecyclerView.HORIZONTAL) {
                // Same rule for horizontal lists, with the gap placed on the right.
                if (childIndex == 0 || childIndex == (childCount - 1)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    /** change right offsets instead bottom */
                    outRect.set(0, 0, getDividerWidth(), 0);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty case consumes left title bar clicks so the base class does not handle
            // them; the right container opens search.
            case R.id.ll_base_left_titlebar_container:
                break;
            case R.id.ll_base_right_titlebar_container: //右键搜索
                UINavUtils.gotoSearchActivity(getContext());
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    public void updateHomeTopicsView(List<HomeTopic> topics) {
        // Topics are only stored here; rebinding position 0 rebuilds the carousel from them.
        mLifeCircleAdapter.setTopicList(topics);
        mLifeCircleAdapter.notifyItemChanged(0);
    }

    @Override
    public void updateCircleListViews(List<DynamicBean> dataList, boolean isPullDown) {
        if (isPullDown) {
            // On pull-down the old rows are removed from position 1 onward, leaving the carousel
            // row in place.
            int oldSize = mLifeCircleAdapter.getDataSet().size();
            mLifeCircleAdapter.clear();
            mLifeCircleAdapter.notifyItemRangeRemoved(1, oldSize);
        }
        if (dataList != null) {
            // Data size before adding; with 10 posts loaded and 20 more arriving, adapter
            // positions 11 to 30 are reported as inserted.
            int start = mLifeCircleAdapter.getDataSet().size();
            mLifeCircleAdapter.addCollection(dataList);
            // Starts after the banner row so it is not rebound.
            mLifeCircleAdapter.notifyItemRangeInserted(start + 1, mLifeCircleAdapter.getDataSet().size() - start);
        }
    }

    @Override
    public void updateLikedDynamicView(String dynId, boolean isLike) {
        mLifeCircleAdapter.updateLikedItem(dynId, isLike);
    }

    @Override
    public void completeRefresh() {
        prlContent.completeRefresh();
    }

    @Override
    public void updateFollowedUserView(String userId, boolean isFollow) {
        // Unfollow results leave the rows unchanged; only a follow marks the user's posts.
        if (isFollow) {
            mLifeCircleAdapter.updateFollowedUserItem(userId);
        }
    }

    @Override
    public void onGrant(int requestCode, int result, String[] deniedPermissions) {
        switch (requestCode) {
            case Constants.REQUEST_LOCATION_PERMISSION:
                // A result of 0 is handled as granted; any other value shows the denied toast.
                if (result == 0) {
                    // Null when no address tap has been recorded, in which case nothing opens.
                    if (mLocationDyn != null) {
                        UINavUtils.gotoAddressDescriptionActivity(getActivity(), mLocationDyn.getAddress(),
                                mLocationDyn.getLocation(), mLocationDyn.getLatitude(), mLocationDyn.getLongitude());
                    }
                } else {
                    ToastUtils.showMessageShort(R.string.location_permission_denied);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Adapter whose position 0 is always the carousel row and whose position n shows data item
     * n-1. getItemCount adds one, getItem subtracts one, and every notify call in this class adds
     * one to the data index.
     */
    public static class LifeCircleAdapter extends BaseAdapter<DynamicBean> {
        public static final int VIEW_TYPE_DEFAULT = 0;
        public static final int VIEW_TYPE_BANNER = 1;
        private View.OnClickListener mOnClickListener;
        /**
         * Text width, captured once after the content view has been laid out.
         */
        private int etvWidth;
        private int item_etvWidth;
        /**
         * Null until the presenter delivers topics; null or empty hides the carousel row.
         */
        private List<HomeTopic> mTopicList;

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the carousel, whatever the data holds.
            return position == 0 ? VIEW_TYPE_BANNER : VIEW_TYPE_DEFAULT;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return VIEW_TYPE_BANNER == viewType ? R.layout.item_life_circle_banner : R.layout.item_life_circle;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
            return VIEW_TYPE_BANNER == viewType ? new BannerViewHolder(itemView) : new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_BANNER) {
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;

                bannerHolder.fancyCoverFlow.setFocusable(false);
                // With no topics the row stays in the list but is GONE, so position 0 still exists
                // and the data offset stays valid.
                if (mTopicList == null || mTopicList.size() == 0) {
                    bannerHolder.itemView.setVisibility(View.GONE);
                } else {
                    bannerHolder.itemView.setVisibility(View.VISIBLE);
                    // A new cover-flow adapter is built on each bind, so a notifyItemChanged(0)
                    // after setTopicList shows the new topics.
                    MyFancyCoverFlowAdapter adapter = new MyFancyCoverFlowAdapter(holder.itemView.getContext(), mTopicList);
                    bannerHolder.fancyCoverFlow.setFocusable(false);
                    bannerHolder.fancyCoverFlow.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

                    bannerHolder.fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Passes the selected virtual position to the cover flow's adapter,
                            // which redraws so only that slot has the highlight background.
                            if (position != AdapterView.INVALID_POSITION) {
                                ((MyFancyCoverFlowAdapter) bannerHolder.fancyCoverFlow.getAdapter()).setSelected(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    bannerHolder.fancyCoverFlow.setAdapter(adapter);
                    // Unselected items keep full alpha and saturation and are only shrunk to half
                    // size, with no spacing or rotation.
                    bannerHolder.fancyCoverFlow.setUnselectedAlpha(1.0f);
                    bannerHolder.fancyCoverFlow.setUnselectedSaturation(1.0f);
                    bannerHolder.fancyCoverFlow.setUnselectedScale(0.5f);
                    bannerHolder.fancyCoverFlow.setSpacing(0);
                    bannerHolder.fancyCoverFlow.setMaxRotation(0);
                    bannerHolder.fancyCoverFlow.setScaleDownGravity(0.5f);
                    bannerHolder.fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

                    bannerHolder.fancyCoverFlow.setOnItemClickListener((parent, view, clickPosition, id) -> {
                        MyFancyCoverFlowAdapter topicAdapter = (MyFancyCoverFlowAdapter) parent.getAdapter();
                        // Maps the virtual position the cover flow reports back to an index within
                        // the topic list.
                        int realPosition = topicAdapter.getRealPosition(clickPosition);
                        UINavUtils.gotoSingleTopicActivity(parent.getContext(), null,
                                topicAdapter.getItem(realPosition).getTopicId());
                    });

                    // Starts near the middle of the virtual range at a multiple of the topic
                    // count, so topic 0 shows first and the user can scroll far either way; with 4
                    // topics, 1073741823 % 4 is 3, giving position 1073741820, which maps to topic
                    // 0.
                    int num = Integer.MAX_VALUE / 2 % mTopicList.size();
                    int selectPosition = Integer.MAX_VALUE / 2 - num;
                    bannerHolder.fancyCoverFlow.setSelection(selectPosition);
                    bannerHolder.moreTopic.setOnClickListener((View v) -> {
                        UINavUtils.gotoMineTopicActivity(bannerHolder.itemView.getContext(), 2);
                    });
                }
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The data item for adapter position n is data index n-1.
                final DynamicBean item = getItem(position);

                // The same listener is set on the row and its child views; the fragment tells them
                // apart by view id.
                viewHolder.itemView.setOnClickListener(mOnClickListener);
                // The default head image fills both the loading and failed states, and dontAnimate
                // turns off Glide's transition.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.bg_headimg)
                        .placeholder(R.mipmap.bg_headimg)
                        .dontAnimate();
                viewHolder.userInfoContainer.setOnClickListener(mOnClickListener);

                Glide.with(holder.itemView.getContext())
                        .asBitmap()
                        .apply(options)
                        .load(item.getHeadPhoto())
                        .into(viewHolder.avatar);

                viewHolder.nickname.setText(item.getNickName());
                //设置title
                String companyJobContent = "";

                // Company and position are joined with a dot when both exist, either one alone is
                // shown otherwise, and the line is empty when neither exists.
                if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getPositionName())) {
                    companyJobContent = item.getCompanyName() + "•" + item.getPositionName();
                } else if (!TextUtils.isEmpty(item.getCompanyName())) {
                    companyJobContent = item.getCompanyName();
                } else if (!TextUtils.isEmpty(item.getPositionName())) {
                    companyJobContent = item.getPositionName();
                } else {
                    companyJobContent = "";
                }
                viewHolder.company.setText(companyJobContent);

                //设置时间
                String lastTime = DateTimeUtils.formatMessageLastTime(item.getPublishTime());
                viewHolder.time.setText(lastTime);

                // The recommended marker shows for any nonzero value.
                if (item.getIsRecommend() == 0) {//为1将推荐按钮出现
                    viewHolder.interest.setVisibility(View.GONE);
                } else {
                    viewHolder.interest.setVisibility(View.VISIBLE);
                }

                //关注的人
                if (item.getAttentionUser() == 0 && !TextUtils.equals(item.getUserId(), UserInfoManager.getInstance().getUserId())) {//不是本人,0将剧关注按钮出现
                    viewHolder.time.setVisibility(View.GONE);
                    viewHolder.follow.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.time.setVisibility(View.VISIBLE);
                    viewHolder.follow.setVisibility(View.GONE);
                }

                viewHolder.follow.setOnClickListener(mOnClickListener);
                viewHolder.close.setOnClickListener(mOnClickListener);

                // 话题内容
                String topicTitle = "#" + item.getTopicTitle() + " ";
                String content;
                if (item.getTopicTitle().equals("")) {//如果为空就不加话题
                    topicTitle = "";
                    content = item.getContent();
                } else {
                    content = topicTitle + item.getContent();
                }

                // Hidden only when both the topic title and the content are empty.
                if (TextUtils.isEmpty(item.getTopicTitle()) && TextUtils.isEmpty(item.getContent())) {
                    viewHolder.tvDynamicsContent.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDynamicsContent.setVisibility(View.VISIBLE);
                    //话题内容
                    if (etvWidth == 0) {
                        // The width is 0 until the view is laid out, so it is read in a posted
                        // runnable, and only while it is still unset.
                        viewHolder.tvDynamicsContent.post(() -> etvWidth = viewHolder.tvDynamicsContent.getWidth());
                    }
                    SpannableString ss = TextNumUtils.settingString(viewHolder.tvDynamicsContent.getContext(),item.getTopicId(),
                            item.getDynId(), topicTitle,
                            content);
                    viewHolder.tvDynamicsContent.setText(ss);
                }
                viewHolder.itemTopic.setOnClickListener(mOnClickListener);
                //分享的内容
                if (DynamicViewUtils.isValidId(item.getShareTopicId())) {//分享话题
                    viewHolder.itemTopic.setVisibility(View.VISIBLE);
                    //出现分享内容
                    GlideUtil.glideLocalInit(viewHolder.itemView.getContext(), viewHolder.itemTopicImage, item.getShareTopicVo().getCoverUrl());
                    viewHolder.itemTopicContent.setText(DynamicViewUtils.getSharedContent(viewHolder.itemView.getContext(), item));
                } else if (DynamicViewUtils.isValidId(item.getShareDynId())) {//分享生活圈
                    viewHolder.itemTopic.setVisibility(View.VISIBLE);
                    //出现分享内容

                    GlideUtil.glideLocalInit(viewHolder.itemView.getContext(), viewHolder.itemTopicImage, item.getDynamicVo().getHeadPhoto());
                    viewHolder.itemTopicContent.setText(DynamicViewUtils.getSharedContent(viewHolder.itemView.getContext(), item));
                } else {//没有分享
                    viewHolder.itemTopic.setVisibility(View.GONE);
                }

                //图片
                if (item.getMomImagesList() == null || item.getMomImagesList().size() == 0) {
                    viewHolder.gvDynamicsPicture.setVisibility(View.GONE);
                } else {
                    viewHolder.gvDynamicsPicture.setVisibility(View.VISIBLE);

                    viewHolder.gvDynamicsPicture.setOnTouchInvalidPositionListener(motionEvent -> {
                        return false;
                    });

                    // Collects the image URLs so the grid and the gallery it opens use the same
                    // list.
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < item.getMomImagesList().size(); i++) {
                        imageList.add(item.getMomImagesList().get(i).getImageUrl());
                    }

                    setImages(holder.itemView.getContext(), viewHolder, imageList);
                }

                // Both branches set the margin because rows are recycled: the content gets a 12dp
                // bottom gap only when the picture grid follows it.
                if (viewHolder.gvDynamicsPicture.getVisibility() == View.VISIBLE) {
                    int dp12 = viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tvDynamicsContent.getLayoutParams();
                    params.bottomMargin = dp12;
                    viewHolder.tvDynamicsContent.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tvDynamicsContent.getLayoutParams();
                    params.bottomMargin = 0;
                    viewHolder.tvDynamicsContent.setLayoutParams(params);
                }

                //设置位置
                viewHolder.address.setOnClickListener(mOnClickListener);
                // When there is no location the text is cleared and the view hidden, so a recycled
                // row shows no stale address.
                if (TextUtils.isEmpty(item.getLocation())) {
                    viewHolder.address.setText("");
                    viewHolder.address.setVisibility(View.GONE);
                } else {
                    viewHolder.address.setText(item.getLocation());
                    viewHolder.address.setVisibility(View.VISIBLE);
                }
                //点赞数
                viewHolder.tvPraseNum.setText(TextNumUtils.setTextNum(item.getPraiseNum()));
                viewHolder.tvPraseNum.setOnClickListener(mOnClickListener);
                // Icon and color are set in both cases so a recycled row never keeps the previous
                // post's like state.
                if (item.getIsParise() == 0) {//为0时，说明没有点赞
                    viewHolder.tvPraseNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dot, 0, 0, 0);
                    viewHolder.tvPraseNum.setTextColor(viewHolder.tvPraseNum.getResources().getColor(R.color._5a5a5a));
                } else {//为1时，说明点赞了就显示点赞图片
                    viewHolder.tvPraseNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dot_press, 0, 0, 0);
                    viewHolder.tvPraseNum.setTextColor(viewHolder.tvPraseNum.getResources().getColor(R.color._fe7339));
                }

                viewHolder.tvShareNum.setOnClickListener(mOnClickListener);
                viewHolder.tvShareNum.setText(TextNumUtils.setTextNum(item.getShareNum()));
                //评论数
                viewHolder.tvCommentNum.setOnClickListener(mOnClickListener);
                viewHolder.tvCommentNum.setText(TextNumUtils.setTextNum(item.getReplyNum()));

            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the carousel row, so an empty data list still yields a count of
            // 1.
            return super.getItemCount() + 1;
        }

        public void setTopicList(List<HomeTopic> topicList) {
            mTopicList = topicList;
        }

        /**
         * Sizes the picture grid: one image is a single square of the dp_177 size, while any other
         * count, including zero, uses three square columns that share the screen width after
         * spacing and margins.
         */
        public void setImages(Context context, ViewHolder itemHolder, ArrayList<String> imageUrls) {
            int imageCount = imageUrls == null ? 0 : imageUrls.size();
            /** 设置图片 */
            int column = 3;
            int itemWidth = 0;
            int itemHeight = 0;
            ImageView.ScaleType scaleType;
            if (imageCount == 1) {
                column = 1;
                scaleType = ImageView.ScaleType.CENTER_CROP;
                itemWidth = itemHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_177);
            } else {
                column = 3;
                scaleType = ImageView.ScaleType.CENTER_CROP;

                int decPx = context.getResources().getDimensionPixelSize(R.dimen.dp_6);//间距
                int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_12);//边距
                // If dp_6 resolves to 18 px and dp_12 to 36 px on a 1080 px wide screen, each cell
                // is (1080 - 36 - 72) / 3 = 324 px.
                itemWidth = (ScreenUtil.getScreenSize(context).widthPixels - 2 * decPx - 2 * margin) / 3;
                itemHeight = itemWidth;
            }
            ItemGridViewAdapter adapter = new ItemGridViewAdapter(context, imageUrls);
            adapter.setScaleType(scaleType);
            //将图片固定为正方形
            adapter.setItemSize(itemWidth, itemHeight);
            itemHolder.gvDynamicsPicture.setAdapter(adapter);

            // The gallery opens on the tapped index with the whole list.
            itemHolder.gvDynamicsPicture.setOnItemClickListener((parent, view, position, id) -> {
                //图片点击事件处理
                UINavUtils.gotoImageGalleryActivity(context, imageUrls, position);
            });

            /** 这里定义了显示的列，以及整体grid的宽度 */
            itemHolder.gvDynamicsPicture.setNumColumns(column);
            itemHolder.gvDynamicsPicture.setColumnWidth(itemWidth);
            int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
            ViewGroup.LayoutParams param = itemHolder.gvDynamicsPicture.getLayoutParams();
            // Grid width is the columns plus the gaps between them; with the numbers above, 3 *
            // 324 + 2 * 18 = 1008 px, and a single image is just its own size.
            param.width = (column * itemWidth) + (column - 1) * itemSpace;
            itemHolder.gvDynamicsPicture.setLayoutParams(param);

            itemHolder.gvDynamicsPicture.setVerticalSpacing(itemSpace);
            itemHolder.gvDynamicsPicture.setHorizontalSpacing(itemSpace);
        }

        @Override
        public DynamicBean getItem(int position) {
            // The carousel row has no data item, so position 0 yields null.
            if (position == 0) {
                return null;
            }

            return super.getItem(position - 1);
        }

        public void updateFollowedUserItem(String userId) {
            boolean isUpdated = false;
            // Every post by the user is marked, since one user can have several posts, and the
            // whole list is redrawn once if any changed.
            if (mDataSet != null) {
                for (DynamicBean data : mDataSet) {
                    if (userId.equals(data.getUserId())) {
                        data.setAttentionUser(1);
                        isUpdated = true;
                    }
                }
            }

            if (isUpdated) {
                notifyDataSetChanged();
            }

        }

        /**
         * Sets the share count on the first post with this id only, then notifies its adapter
         * position (index + 1) with the post as payload.
         */
        public void updateShareNum(MessageEventBean messageEvent) {
            String dynId = messageEvent.getDynId();
            int shareNum = messageEvent.getForwardingNum();
            int i = 0;
            if (mDataSet != null) {
                for (DynamicBean data : mDataSet) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(shareNum);
                        notifyItemChanged(i + 1, data);
                        break;
                    }
                    i++;
                }
            }
        }

        public void updateDynamicInfo(MessageEventBean messageEvent) {
            String dynId = messageEvent.getDynId();
            int commentNum = messageEvent.getCommentNum();
            int praiseNum = messageEvent.getPraiseNum();
            int forwardingNum = messageEvent.getForwardingNum();
            // isNoPraise() true is stored as liked (1) and false as not liked (0), together with
            // the new reply, praise and share counts.
            boolean isPraise = messageEvent.isNoPraise();
            int i = 0;
            if (mDataSet != null) {
                for (DynamicBean data : mDataSet) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(forwardingNum);
                        data.setReplyNum(commentNum);
                        data.setPraiseNum(praiseNum);
                        if (isPraise) {
                            data.setIsParise(1);
                        } else {
                            data.setIsParise(0);
                        }
                        notifyItemChanged(i + 1, data);
                        break;
                    }
                    i++;
                }
            }
        }

        /**
         * Has no break, so every entry with this id is updated; an unlike never goes below zero: 5
         * becomes 4 and 0 stays 0.
         */
        public void updateLikedItem(String dynId, boolean isLike) {
            int i = 0;
            if (mDataSet != null) {
                for (DynamicBean data : mDataSet) {
                    if (dynId.equals(data.getDynId())) {
                        if (isLike) {//如果是喜欢就赞加一
                            data.setPraiseNum(data.getPraiseNum() + 1);
                            data.setIsParise(1);
                        } else {
                            data.setPraiseNum(Math.max(data.getPraiseNum() - 1, 0));
                            data.setIsParise(0);
                        }

                        notifyItemChanged(i + 1, data);
                    }

                    i++;
                }
            }
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        /**
         * Views of one post row, bound by ButterKnife in the constructor.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_info_container)
            RelativeLayout userInfoContainer;
            @BindView(R.id.avatar)
            CircleImageView avatar;
            @BindView(R.id.nickname)
            TextView nickname;
            @BindView(R.id.company)
            TextView company;
            @BindView(R.id.interest)
            ViewGroup interest;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.follow)
            GradientTextView follow;
            @BindView(R.id.tv_dynamics_content)
            FastTextView tvDynamicsContent;
            @BindView(R.id.gv_dynamics_picture)
            MyGridView gvDynamicsPicture;
            @BindView(R.id.address)
            TextView address;
            @BindView(R.id.tv_praise_num)
            TextView tvPraseNum;
            @BindView(R.id.tv_share_num)
            TextView tvShareNum;
            @BindView(R.id.tv_comment_num)
            TextView tvCommentNum;
            @BindView(R.id.close)
            ImageButton close;

            @BindView(R.id.item_topic)
            LinearLayout itemTopic;
            @BindView(R.id.item_topic_image)
            ImageView itemTopicImage;
            @BindView(R.id.item_topic_content)
            TextView itemTopicContent;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of the carousel row, bound by ButterKnife in the constructor.
         */
        static class BannerViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.fancyCoverFlow)
            FancyCoverFlow fancyCoverFlow;
            @BindView(R.id.linearLayout)
            LinearLayout linearLayout;
            @BindView(R.id.more_topic)
            TextView moreTopic;

            BannerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * Adapter that reports Integer.MAX_VALUE items over a finite topic list and maps each virtual
     * position i to topic i % size, which gives the carousel its endless scrolling. The selected
     * virtual position gets the banner shadow as background and every other item has none.
     */
    public static class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {
        public List<HomeTopic> list;
        /**
         * A virtual position, not a topic index; it is 0 until the first selection.
         */
        private int mSelectedPosition;
        private Context mContext;
        private Drawable mBannerBackground;

        public MyFancyCoverFlowAdapter(Context context, List<HomeTopic> list) {
            mContext = context;
            this.list = list;
            // Loaded once and reused for whichever item is selected.
            mBannerBackground = mContext.getResources().getDrawable(R.drawable.banner_shadow);
        }

        @Override
        public View getView(int i, View reusableView, ViewGroup viewGroup) {
            View view = super.getView(i, reusableView, viewGroup);
            // Compares virtual positions, so another slot showing the same topic is not
            // highlighted.
            if (mSelectedPosition == i) {
                view.setBackground(mBannerBackground);
            } else {
                view.setBackgroundResource(0);
            }
            return view;
        }

        @Override
        public View getCoverFlowItem(int i, View reusableView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new view is inflated and its holder stored in the tag; a reused view supplies its
            // holder from the tag.
            if (reusableView == null) {
                reusableView = LayoutInflater.from(mContext).inflate(R.layout.item_home_circle_banner, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) reusableView.findViewById(R.id.name);
                viewHolder.image = (ImageView) reusableView.findViewById(R.id.image);
                reusableView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) reusableView.getTag();
            }
            HomeTopic topic = getItem(i);

            viewHolder.name.setText("#" + topic.getTopicTitle());
            Glide.with(mContext).asBitmap().load(topic.getCoverUrl()).into(viewHolder.image);
            return reusableView;
        }

        /**
         * Records the new selection and redraws all items so the highlight moves.
         */
        public void setSelected(int position) {
            mSelectedPosition = position;
            int i = position % list.size();
            if (list != null) {
                for (int i1 = 0; i1 < list.size(); ++i1) {
                }
            }
            notifyDataSetChanged();
        }

        public int size() {
            return list == null ? 0 : list.size();
        }

        @Override
        public int getCount() {
            // A count far larger than any topic list lets the carousel scroll for as long as
            // needed in both directions.
            return Integer.MAX_VALUE;
        }

        @Override
        public HomeTopic getItem(int i) {
            // Needs a non-empty list, since the modulo would divide by zero; with 4 topics,
            // position 1073741822 shows topic 2. The binding only builds this adapter when topics
            // exist.
            return list == null ? null : list.get(i % list.size());
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Counts from the same start index used for the first selection; with 4 topics zeroIndex
         * is 1073741820, so 1073741821 gives 1 and 1073741818 gives (-2 % 4) + 4 = 2.
         */
        public int getRealPosition(int position) {
            int size = size();
            int zeroIndex = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % size;
            return position < zeroIndex ? (position - zeroIndex) % size + size : (position - zeroIndex) % size;
        }

        static class ViewHolder {
            TextView name;
            ImageView image;
        }
    }
}
