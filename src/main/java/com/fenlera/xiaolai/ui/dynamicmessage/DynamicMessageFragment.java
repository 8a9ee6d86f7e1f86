/*
 * Shows one list of dynamic notices and lets the user pull down to reload or pull up for more. The
 * message type comes from the fragment arguments or saved state. Every fetch goes to the presenter
 * with the current type. Results come back through updateListView, which clears the adapter only
 * on pull-down, and through completeRefresh, which ends the pull gesture. The nested adapter binds
 * each DynamicMsg to a row and sends taps on the avatar, nickname and content box to one listener
 * set by the fragment, which finds the row's item and opens the matching detail screen.
 */
package com.fenlera.xiaolai.ui.dynamicmessage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

public class DynamicMessageFragment extends MVPTitleBarFragment<DynamicMessageContract.View, DynamicMessagePresenter> implements DynamicMessageContract.View {

    /**
     * These type values pick the title and are passed to the presenter as the type parameter. Any
     * other value leaves the title unset.
     */
    public static final int MSG_TYPE_COMMENT = 1;
    public static final int MSG_TYPE_PRAISE = 2;
    public static final int MSG_TYPE_SHARE = 3;

    /**
     * Bundle key for the type, used both in the creation arguments and in saved instance state.
     */
    public static final String EXTRA_MESSAGE_TYPE = "messageType";

    @BindView(R.id.rcv_message_list)
    RecyclerView rcvMessageList;

    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;

    /**
     * Assigned in onActivityCreated. Every later fetch and onSaveInstanceState read it.
     */
    private int mMsgType;

    private DynamicMessageAdapter mMessageAdapter;


    /**
     * Stores msgType in the arguments, where onActivityCreated reads it back.
     */
    public static DynamicMessageFragment newInstance(int msgType) {
        DynamicMessageFragment fragment = new DynamicMessageFragment();
        Bundle args = new Bundle();
        args.putInt(DynamicMessageFragment.EXTRA_MESSAGE_TYPE, msgType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_message;
    }

    @Override
    public DynamicMessagePresenter createPresenter() {
        return new DynamicMessagePresenter();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation, saved state is used instead of the arguments. Both reads default to
        // MSG_TYPE_COMMENT, so an argument bundle without the key gives type 1.
        if (savedInstanceState == null) {
            mMsgType = getArguments().getInt(EXTRA_MESSAGE_TYPE, MSG_TYPE_COMMENT);
        } else {
            mMsgType = savedInstanceState.getInt(EXTRA_MESSAGE_TYPE, MSG_TYPE_COMMENT);
        }
        switch (mMsgType) {
            case MSG_TYPE_COMMENT:
                setTitle("评论");
                break;
            case MSG_TYPE_PRAISE:
                setTitle("点赞");
                break;
            case MSG_TYPE_SHARE:
                setTitle("转发");
                break;
            default:
                break;
        }


        mMessageAdapter = new DynamicMessageAdapter();
        // One listener serves every row. It finds the row from the tapped view at click time
        // instead of capturing a position, because positions change as rows are cleared or
        // appended.
        mMessageAdapter.setOnClickListener(v -> {
            RecyclerView.ViewHolder holder = rcvMessageList.findContainingViewHolder(v);
            // A negative adapter position, such as -1 while a row is being removed, has no item to
            // look up, so the click is ignored.
            if (holder == null || holder.getAdapterPosition() < 0) return;
            int position = holder.getAdapterPosition();
            DynamicMsg msg = mMessageAdapter.getItem(position);
            // The tapped view's id picks the target: the content box opens the dynamic's details,
            // and the avatar or nickname opens that user's profile. Other ids do nothing.
            switch (v.getId()) {
                case R.id.dyn_container:
                    UINavUtils.gotoDynamicDetailsActivity(getActivity(), msg.getDynId());
                    break;
                case R.id.avatar:
                case R.id.nickname:
                    UINavUtils.gotoPersonalDetailsActivity(getActivity(), msg.getUserId());
                    break;
                default:
                    break;
            }
        });
        // The click listener is attached to the adapter before the adapter is set, so rows bound
        // from the first layout already carry it.
        rcvMessageList.setAdapter(mMessageAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                1, R.color.common_divider_color);
        divider.setHeight(getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        divider.setIncludeEdge(false);
        rcvMessageList.addItemDecoration(divider);
        // A pull-down fetches with pullDown true, which makes updateListView clear the rows first.
        // A pull-up passes false, so new rows are appended to the existing ones.
        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchDynamicMsgList(true, mMsgType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchDynamicMsgList(false, mMsgType);
            }
        });
        // Initial load. It runs after the adapter and the refresh listener exist, so the first
        // results always have a list to fill.
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated fragment keeps its type. onActivityCreated prefers this value
        // over the arguments.
        outState.putInt(EXTRA_MESSAGE_TYPE, mMsgType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        showLoadingView();
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    @Override
    public void showNoData(int noDataResid) {
        super.showNoData(noDataResid);
    }

    @Override
    public void updateListView(List<DynamicMsg> dynamicMsgList, boolean pullDown) {
        // Pull-down replaces the list and pull-up appends to it. For example, with 10 rows shown,
        // a pull-down returning 3 leaves 3 rows, while a pull-up returning 3 leaves 13. A null
        // list on pull-down still empties the adapter.
        if (pullDown) mMessageAdapter.clear();
        if (dynamicMsgList != null) {
            mMessageAdapter.addCollection(dynamicMsgList);
        }
        // The whole list is refreshed after every update, including one that only cleared it.
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeRefresh() {
        prlContent.completeRefresh();
    }

    /**
     * Lets callers outside the fragment reload the list. It behaves the same as a user pull-down.
     */
    public void refresh() {
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    /**
     * Binds DynamicMsg items to item_dynamic_message rows using a single view type. Click handling
     * is delegated to the listener the fragment supplies.
     */
    public static class DynamicMessageAdapter extends BaseAdapter<DynamicMsg> {

        /**
         * Shared by the avatar, nickname and content box of every row. It is set before the
         * adapter is attached, and each bind reapplies it.
         */
        private View.OnClickListener mOnClickListener;

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_dynamic_message;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position) {
            ViewHolder holder = (ViewHolder) vholder;
            DynamicMsg dynamicMsg = getItem(position);

            // The avatar is loaded as a bitmap. Glide.with(itemView) ties the request to the row
            // view, so a recycled row's image load is tied to its new binding.
            Glide.with(holder.itemView)
                    .asBitmap()
                    .load(dynamicMsg.getHeadPhoto())
                    .into(holder.avatar);
            holder.avatar.setOnClickListener(mOnClickListener);

            holder.nickname.setText(dynamicMsg.getNickName());
            holder.nickname.setOnClickListener(mOnClickListener);

            holder.time.setText(DateTimeUtils.formatMessageLastTime(dynamicMsg.getGmtCreate()));

            String extraText = "";
            // The label is chosen by notice type, 1 to 6. Any other type leaves it empty, and that
            // empty text still overwrites the label left from a recycled row.
            switch (dynamicMsg.getNoticeType()) {
                case 1:
                    extraText = "回复了你的动态";
                    break;
                case 2:
                    extraText = "回复了你的评论";
                    break;
                case 3:
                    extraText = "点赞了你的动态";
                    break;
                case 4:
                    extraText = "点赞了你的评论";
                    break;
                case 5:
                    extraText = "转发了你的动态";
                    break;
                case 6:
                    extraText = "转发了你的话题";
                    break;
                default:
                    break;
            }
            holder.extra.setText(extraText);

            // The dynamic's image is center-cropped and shown without Glide's transition
            // animation.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate();
            Glide.with(holder.itemView)
                    .load(dynamicMsg.getNotHeadPhoto())
                    .apply(options)
                    .into(holder.dynImage);
            // The other user's nickname is followed by a full-width colon, ahead of the content
            // text.
            holder.dynUsername.setText(dynamicMsg.getNotNickName() + "：");

            String contentStr = "";
            // Null or empty content falls back to the content_default_text string resource, so the
            // row never shows blank text.
            if (TextUtils.isEmpty(dynamicMsg.getContent())) {
                Context context = holder.itemView.getContext();
                contentStr = context.getResources().getString(R.string.content_default_text);
            } else {
                contentStr = dynamicMsg.getContent();
            }

            holder.dynContent.setText(contentStr);
            holder.dynContainer.setOnClickListener(mOnClickListener);
            holder.avatar.setOnClickListener(mOnClickListener);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        /**
         * ButterKnife.bind in the constructor fills all eight fields once per inflated row.
         * onBindViewHolder only reads them afterwards.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.dyn_container)
            ViewGroup dynContainer;

            @BindView(R.id.avatar)
            RoundCornerImageView avatar;

            @BindView(R.id.time)
            TextView time;

            @BindView(R.id.nickname)
            TextView nickname;

            @BindView(R.id.extra)
            TextView extra;

            @BindView(R.id.dynImage)
            RoundCornerImageView dynImage;

            @BindView(R.id.dynUsername)
            TextView dynUsername;

            @BindView(R.id.dynContent)
            TextView dynContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
