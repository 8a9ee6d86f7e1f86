/*
 * Binds a feed of dynamic posts: author, company, time or follow button, text, a shared topic or
 * shared post card, an image grid, address, and praise, share and comment counts. Tapping a row
 * opens the post's detail screen, while clicks on the listed child views go to the owner's
 * child-click listener. The public update methods change beans in place after events and notify
 * the adapter. They add the header count to data indexes so payload updates reach the right row.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.CollapsibleTextView;
import com.fenlera.xiaolai.view.GradientTextView;

/**
 * @description 生活圈
 */
public class LifeCircleArticleAdapter extends BaseQuickAdapter<DynamicBean, BaseExtendViewHolder> {
    /**
     * Used for navigation when a row is tapped and passed to the image grid setup.
     */
    private Activity mActivity;
    /**
     * When true, every row shows the time and none shows the follow button.
     */
    private boolean mAlwaysShowTime = false;

    public LifeCircleArticleAdapter(Activity activity) {
        this(activity, false);
    }

    public LifeCircleArticleAdapter(Activity act, boolean alwaysShowTime) {
        super(R.layout.item_life_circle2);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mActivity is read when a click happens, after the constructor has assigned it
                // below.
                UINavUtils.gotoDynamicDetailV2Activity(mActivity, getItem(position)
                        .getDynId(), getItem(position).getUserId());
            }
        });
        this.mActivity = act;
        this.mAlwaysShowTime = alwaysShowTime;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, DynamicBean item) {
        helper.setAvatarUrl(R.id.avatar, item.getHeadPhoto())
                .setText(R.id.nickname, item.getNickName());

        // In this holder setGone's flag means visible, so the company line shows only when it has
        // text.
        helper.setGone(R.id.company, !TextUtils.isEmpty(item.getFullCompany()))
                .setText(R.id.company, item.getFullCompany());

        // Time shows when the attention flag is non-zero, when the author id equals the current
        // user's id, or when mAlwaysShowTime is set; otherwise the follow button takes its place.
        boolean timeShow = (item.getAttentionUser() != 0 || TextUtils.equals(item.getUserId(),
                UserInfoManager.getInstance().getUserId())) || mAlwaysShowTime;
        helper.setGone(R.id.time, timeShow)
                .setText(R.id.time, DateTimeUtils.formatMessageLastTime(item.getPublishTime()))
                .setGone(R.id.follow, !timeShow);

        GradientTextView tvFollow = helper.getView(R.id.follow);
        tvFollow.showGradient(false);

        helper.setGone(R.id.tv_forward_source, !TextUtils.isEmpty(item.showContent(mContext)));
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.tv_forward_source);
        collapsibleTextView.setMyText(item.showContent(mContext));


        // A valid shared topic id takes priority over a shared post id, and with neither the card
        // is hidden. The cover comes from the shared topic, or from the shared post's head photo.
        if (DynamicViewUtils.isValidId(item.getShareTopicId())) {
            helper.setImageUrl(R.id.item_topic_image, item.getShareTopicVo().getCoverUrl())
                    .setGone(R.id.item_topic, true)
                    .setText(R.id.item_topic_content, DynamicViewUtils.getSharedContent(mContext, item));
        } else if (DynamicViewUtils.isValidId(item.getShareDynId())) {
            helper.setImageUrl(R.id.item_topic_image, item.getDynamicVo().getHeadPhoto())
                    .setGone(R.id.item_topic, true)
                    .setText(R.id.item_topic_content, DynamicViewUtils.getSharedContent(mContext, item));
        } else {
            helper.setGone(R.id.item_topic, false);
        }
        helper.setBackgroundColor(R.id.item_topic, ResUtils.getColor(R.color.common_window_background));

        // The bean fills the grid itself, using the holder's adapter position; an empty or missing
        // image list hides the grid.
        if (CollectionUtils.isEmpty(item.getMomImagesList())) {
            helper.setGone(R.id.gv_dynamics_picture, false);
        } else {
            helper.setGone(R.id.gv_dynamics_picture, true);
            item.setImages(
                    mContext,
                    mActivity,
                    helper.<MyGridView>getView(R.id.gv_dynamics_picture),
                    item.getMomImagesList(),
                    helper.getAdapterPosition()
            );
        }

        helper.setGone(R.id.address, !TextUtils.isEmpty(item.showAddress())).
                setText(R.id.address, item.showAddress());

        helper.setText(R.id.tv_praise_num, TextNumUtils.lifePariseNum(item.getPraiseNum()))
                .setText(R.id.tv_share_num, TextNumUtils.lifeShareNum(item.getShareNum()))
                .setText(R.id.tv_comment_num, TextNumUtils.lifeCommentNum(item.getReplyNum()));
        // The praise counter is a CheckBox, and its checked state follows getIsParise.
        CheckBox checkBox = helper.getView(R.id.tv_praise_num);
        checkBox.setChecked(item.getIsParise() != 0);

        // These child clicks go to the owner's child-click listener, which does the handling.
        helper.addOnClickListener(R.id.nickname)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.follow)
                .addOnClickListener(R.id.item_topic)
                .addOnClickListener(R.id.address)
                .addOnClickListener(R.id.tv_praise_num)
                .addOnClickListener(R.id.tv_share_num)
                .addOnClickListener(R.id.tv_comment_num);
    }

    /***
     * 更新关注用户状态
     */
    public void updateFollowedUserItem(String userId) {
        // One notifyDataSetChanged after the loop covers all matching rows, and nothing is redrawn
        // when no row matches. userId must be non-null because equals is called on it.
        boolean updated = false;
        // 遍历数据，更新item数据
        // 列表中可能有来自多个用户的多条动态，其状态都要更新
        if (!CollectionUtils.isEmpty(getData())) {
            for (DynamicBean bean : getData()) {
                if (userId.equals(bean.getUserId())) {
                    bean.setAttentionUser(1);
                    updated = true;
                }
            }
        }
        // 刷新整个列表
        if (updated) {
            notifyDataSetChanged();
        }
    }

    /**
     * Updates only the first post with a matching id, then stops. index counts data rows, so the
     * header count is added to get the adapter position: data index 2 with one header notifies
     * position 3. dynId must be non-null.
     */
    public void updateShareNum(MessageEventBean eventBean) {
        String dynId = eventBean.getDynId();
        int forwardingNum = eventBean.getForwardingNum();
        if (!CollectionUtils.isEmpty(getData())) {
            int index = 0;
            for (DynamicBean bean : getData()) {
                if (dynId.equals(bean.getDynId())) {
                    bean.setShareNum(forwardingNum);
                    notifyItemChanged(index + getHeaderLayoutCount(), bean);
                    return;
                }
                index++;
            }
        }
    }

    /***
     * 更新生活圈点赞、评论、分享数量和状态
     */
    public void updateDynamicInfo(MessageEventBean eventBean){
        // Copies the share, comment and praise counts onto the first matching post, then stops. An
        // isNoPraise value of true sets the flag to 1 and false sets it to 0.
        String dynId = eventBean.getDynId();
        int commentNum = eventBean.getCommentNum();
        int praiseNum = eventBean.getPraiseNum();
        int forwardingNum = eventBean.getForwardingNum();
        boolean isParise = eventBean.isNoPraise();
        if (!CollectionUtils.isEmpty(getData())) {
            int index = 0;
            for (DynamicBean bean : getData()) {
                if (dynId.equals(bean.getDynId())) {
                    bean.setShareNum(forwardingNum);
                    bean.setReplyNum(commentNum);
                    bean.setPraiseNum(praiseNum);
                    if (isParise)
                        bean.setIsParise(1);
                    else
                        bean.setIsParise(0);
                    notifyItemChanged(index + getHeaderLayoutCount(), bean);
                    return;
                }
                index++;
            }
        }
    }

    /***
     * 更新点赞列表
     */
    public void updateLikedItem(final String dynId, boolean liked) {
        // Unlike the two methods above, this keeps scanning after a match, so every row with that
        // id is updated and notified. An unlike never takes the count below zero: 0 stays 0, and a
        // like from 5 gives 6.
        if (!CollectionUtils.isEmpty(getData())) {
            int index = 0;
            for (DynamicBean bean : getData()) {
                if (dynId.equals(bean.getDynId())) {
                    if (liked) {
                        bean.setPraiseNum(bean.getPraiseNum() + 1);
                        bean.setIsParise(1);
                    } else {
                        bean.setPraiseNum(Math.max(bean.getPraiseNum() - 1, 0));
                        bean.setIsParise(0);
                    }
                    notifyItemChanged(index + getHeaderLayoutCount(), bean);
                }
                index++;
            }
        }
    }
}
