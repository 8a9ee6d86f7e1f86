/*
 * Shows a paged, pull-to-refresh list of topics in one of two modes, chosen by a boolean intent
 * extra: the user's followed topics or hot topics. The activity reads the extra and passes it to
 * MineTopicPresenter. Pull-down refresh calls presenter.start(), scrolling to the end calls
 * getTopicList(false), and results come back through showTopicList. In followed mode a long press
 * asks for confirmation and sends an unfollow request, and on success cancelFollowSuccess removes
 * that row. The same flag also picks the title and the empty view, and decides whether item clicks
 * are logged as statistics.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 功能描述：个人中心的话题
 */
public class MineTopicActivity extends BaseStateActivity<MineTopicContract.Presenter> implements MineTopicContract.View {

    /**
     * Key of the boolean extra that newIntent writes and initPreData reads back; both sides must
     * use this constant.
     */
    private static final String EXTRA_SHOW_FOLLOWED = "EXTRA_SHOW_FOLLOWED";
    @BindView(R.id.rcv_data_list)
	RecyclerView mRcvDataList;
    @BindView(R.id.srl_content)
	SmartRefreshLayout mSrlContent;

    private InnerTopicAdapter mTopicAdapter;
    /**
     * Defaults to false, so an intent without the extra opens the hot-topic list.
     */
    private boolean mShowFollowed = false;

    /**
     * Builds an explicit intent by class name using the application's package, so no Context is
     * needed; the caller still has to start it.
     */
    public static Intent newIntent(boolean showFollowed) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), MineTopicActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_SHOW_FOLLOWED, showFollowed);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // The presenter copies this flag in its constructor, so createPresenter gets the right
        // mode only if this has run first.
        mShowFollowed = intent.getBooleanExtra(EXTRA_SHOW_FOLLOWED, false);
    }

    @Override
    public MineTopicPresenter createPresenter() {
        return new MineTopicPresenter(mShowFollowed);
    }

    @Override
    public void initView() {
        if (mShowFollowed) {
            setTitle(R.string.mine_topic);
        } else {
            setTitle(R.string.hot_topic);
        }

        // The adapter gets its own copy of the flag because it is a static nested class with no
        // access to this activity's fields.
        mTopicAdapter = new InnerTopicAdapter(mShowFollowed);

        if (mShowFollowed) {
            // The listener is attached only for the followed list. The unfollow request is sent only when the
            // dialog's positive button is pressed.
            mTopicAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    showDialog("是否取消关注？", new OnDialogClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            // The item is looked up, once the dialog is confirmed, by the position
                            // captured at long-press time; the null check skips a position that
                            // has no item.
                            TopicItem topicItem = mTopicAdapter.getItem(position);
                            if (topicItem != null) {
                                // The topic id is sent as a string, and the position travels with
                                // the request so the success callback can remove the same row.
                                mPresenter.cancelFollowTopic(String.valueOf(topicItem.getTopicId()),position);
                            }
                        }
                    });
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }

        mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
        mRcvDataList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRcvDataList.setAdapter(mTopicAdapter);

        // Load-more asks for the next page without clearing; the presenter keeps track of which
        // page that is.
        DataLoadUtils.initLoadMore(mRcvDataList, mTopicAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getTopicList(false);
            }
        });

        mSrlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // start() resets the presenter's page counter to 1 before fetching, so a pull-down
                // reloads from the first page.
                mPresenter.start();
            }
        });
    }

    @Override
    public void showTopicList(List<TopicItem> dataList, int pageIndex, int pageTotal) {
        // Runs for every page, load-more pages included, so the refresh indicator is stopped
        // whichever request produced the data; pageIndex is the page number that was just fetched.
        mSrlContent.finishRefresh();
        DataLoadUtils.load(mTopicAdapter, dataList, pageIndex, pageTotal, this);
    }

    @Override
    public void cancelFollowSuccess(int position) {
        // Removes the row by the position passed through from the long press; the list may be
        // empty afterwards, which is why the empty check follows.
        mTopicAdapter.remove(position);
        DataLoadUtils.detectEmpty(mTopicAdapter,this);

    }

    @Override
    protected View generateEmptyView(StateLayout stateLayout) {
        // Only the followed list gets a custom empty view, with one visible button that leads to
        // the main screen; hot topics fall back to the base empty view.
        if (mShowFollowed) {
            return getDefaultStateViewGenerator()
                    .generateCommonViewGroup(stateLayout, R.mipmap.common_img_blank_7,
                            new DefaultStateViewGenerator.ViewConfigurator() {
                                @Override
                                public void onConfig(DefaultStateViewGenerator generator,
                                                     TextView mainTextView, TextView prettyButton,
                                                     TextView normalButton) {
                                    prettyButton.setVisibility(View.VISIBLE);
                                    prettyButton.setText("去逛逛");
                                    prettyButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UINavUtils.navToMainActivity(MineTopicActivity.this, 0);
                                        }
                                    });

                                    // The second button is hidden so only the navigation button
                                    // shows.
                                    normalButton.setVisibility(View.GONE);
                                }
                            });
        }
        return super.generateEmptyView(stateLayout);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    /**
     * Binds TopicItem rows to item_mine_topic; being static, it holds no reference to the activity
     * and reaches a Context through the adapter's mContext.
     */
    private static class InnerTopicAdapter extends BaseQuickAdapter<TopicItem, BaseViewHolder> {

        InnerTopicAdapter(final  boolean showFollowed) {
            super(R.layout.item_mine_topic);

            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TopicItem topicItem = getItem(position);
                    if (topicItem == null) {
                        return;
                    }

                    // Every click opens the single-topic screen; only in followed mode is an
                    // Enter_Topic statistics event also recorded.
                    UINavUtils.gotoSingleTopicActivity(mContext, String.valueOf(topicItem.getTopicId()));

                    if (showFollowed) {
                        StatisticManager.onStatisticEvent("Enter_Topic", null, "我的话题");
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicItem item) {
            ImageUtils.dealWeightHeightBackground(mContext,
                    (ImageView) helper.getView(R.id.iv_black_head), item.getCoverUrl(),11,-1,-1);

            // The title is wrapped in hashes, so a title Travel shows as #Travel#, and the second
            // line reads "This topic has N posts" using the item's dynamic count.
            helper.setText(R.id.item_topic_name, "#" + item.getTopicTitle() + "#")
                    .setText(R.id.item_topic_num, "该话题共有" + item.getDynamicNum() + "条动态");
        }
    }
}
