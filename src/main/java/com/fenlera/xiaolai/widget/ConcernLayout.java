/*
 * Follow button for social list items, built in code from two right-aligned ProgressTextViews
 * stacked in this FrameLayout: one offering to follow, and one showing the followed or mutual
 * state. A tap disables both buttons, shows progress on the tapped one and reports to
 * OnConcernClickListener. The caller then passes the resulting status to a changeBy method, which
 * shows the matching button, either with a circular reveal or at once, and makes it clickable
 * again. Status 1 is followed, 2 mutual and 3 not followed; the topic variants treat 2 as not
 * followed.
 */
package com.fenlera.xiaolai.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;

/**
 * 用于社交模块列表的关注模块
 */
public class ConcernLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Pixel sizes resolved once when the class is initialized; setTextSize below uses them as raw
     * pixels.
     */
    private static final int NORMAL_TEXT_SIZE = ResUtils.getDimensPixelOffset(R.dimen.sp_12);
    private static final int LARGE_TEXT_SIZE = ResUtils.getDimensPixelOffset(R.dimen.sp_14);
    private static final String DEFAULT_TEXT_CONCERN = "关注";
    private static final String DEFAULT_TEXT_CONCERNED = "已关注";
    private static final String DEFAULT_TEXT_MUTUAL_CONCERNED = "互相关注";
    /**
     * Only mTextConcern is applied as soon as it is set; the other two labels take effect the next
     * time a matching status is applied.
     */
    private String mTextConcern;
    private String mTextConcerned;
    private String mTextMutualConcerned;
    private OnConcernClickListener mOnConcernClickListener;
    private ProgressTextView mTvConcern;
    private ProgressTextView mTvConcerned;

    public ConcernLayout(Context context) {
        this(context, null);
    }

    public ConcernLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcernLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextConcern = DEFAULT_TEXT_CONCERN;
        mTextConcerned = DEFAULT_TEXT_CONCERNED;
        mTextMutualConcerned = DEFAULT_TEXT_MUTUAL_CONCERNED;

        init();
    }

    /**
     * 初始化子布局，都是通过代码控制的
     */
    private void init() {
        mTvConcern = new ProgressTextView(getContext());
        mTvConcern.setBackgroundResource(R.drawable.bg_social_concern_dp11);
        mTvConcern.setProgressColor(Color.WHITE);
        mTvConcern.setTextColor(Color.WHITE);
        mTvConcern.setText(mTextConcern);
        mTvConcern.setGravity(Gravity.CENTER);
        mTvConcern.setTextSize(TypedValue.COMPLEX_UNIT_PX, NORMAL_TEXT_SIZE);
        mTvConcern.setOnClickListener(this);
        // Both buttons fill the height and align to the right edge, so they overlap; the 50dp
        // follow button is narrower than the 72dp followed one.
        LayoutParams params = new LayoutParams(ResUtils.getDimensPixelOffset(R.dimen.dp_50), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        addView(mTvConcern, params);

        // Added last, so it is drawn on top, but it has no text until a followed or mutual status
        // is applied.
        mTvConcerned = new ProgressTextView(getContext());
        mTvConcerned.setBackgroundResource(R.drawable.bg_social_concerned_dp11);
        mTvConcerned.setProgressColor(ResUtils.getColor(R.color.v2ColorPrimary));
        mTvConcerned.setTextColor(ResUtils.getColor(R.color.v2ColorPrimary));
        mTvConcerned.setGravity(Gravity.CENTER);
        mTvConcerned.setTextSize(TypedValue.COMPLEX_UNIT_PX, NORMAL_TEXT_SIZE);
        mTvConcerned.setOnClickListener(this);
        params = new LayoutParams(ResUtils.getDimensPixelOffset(R.dimen.dp_72), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        addView(mTvConcerned, params);

        // Makes the layout itself clickable so taps on its empty area stop here; onClick ignores
        // them because v is neither button.
        setOnClickListener(this);
    }

    public void setTextConcern(String TextConcern) {
        mTextConcern = TextConcern;
        mTvConcern.setText(mTextConcern);
    }

    /**
     * 设置关注按钮的宽度
     * @param width 按钮宽度
     */
    public void setTvConcernWidth(int width) {
        // The cast holds because init added the child with FrameLayout.LayoutParams.
        LayoutParams mparams = (LayoutParams) mTvConcern.getLayoutParams();
        mparams.width = width;
        mTvConcern.setLayoutParams(mparams);
    }

    /**
     * true gives the 72dp width and dp15 backgrounds, false the 50dp width and dp11 backgrounds;
     * this also switches both buttons to the larger text size.
     */
    public void setIsUserDetail(boolean isUserDetail) {
        LayoutParams mparams = (LayoutParams) mTvConcern.getLayoutParams();
        mparams.width = ResUtils.getDimensPixelOffset(isUserDetail ? R.dimen.dp_72 : R.dimen.dp_50);
        mTvConcern.setLayoutParams(mparams);
        mTvConcern.setBackgroundResource(isUserDetail ? R.drawable.bg_social_concern_dp15 : R.drawable.bg_social_concern_dp11);
        mTvConcerned.setBackgroundResource(isUserDetail ? R.drawable.bg_social_concerned_dp15 : R.drawable.bg_social_concerned_dp11);
        mTvConcern.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
        mTvConcerned.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
    }

    /**
     * Unlike setIsUserDetail, the followed button gets the follow background and white text, so
     * with true both states share one look and differ only by label.
     */
    public void setIsTopicDetail(boolean isTopicDetail) {
        LayoutParams mparams = (LayoutParams) mTvConcern.getLayoutParams();
        mparams.width = ResUtils.getDimensPixelOffset(isTopicDetail ? R.dimen.dp_72 : R.dimen.dp_50);
        mTvConcern.setLayoutParams(mparams);
        mTvConcern.setBackgroundResource(isTopicDetail ? R.drawable.bg_social_concern_dp15 : R.drawable.bg_social_concern_dp11);
        mTvConcerned.setBackgroundResource(isTopicDetail ? R.drawable.bg_social_concern_dp15 : R.drawable.bg_social_concern_dp11);
        mTvConcerned.setProgressColor(Color.WHITE);
        mTvConcerned.setTextColor(Color.WHITE);
        mTvConcern.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
        mTvConcerned.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
    }

    public void setIsNewTopicDetail(boolean isNewTopicDetail) {
        LayoutParams mparams = (LayoutParams) mTvConcern.getLayoutParams();
        mparams.width = ResUtils.getDimensPixelOffset(isNewTopicDetail ? R.dimen.dp_72 : R.dimen.dp_50);
        mTvConcern.setLayoutParams(mparams);
        mTvConcern.setBackgroundResource(isNewTopicDetail ? R.drawable.bg_social_concern_dp15 : R.drawable.bg_social_concern_dp11);
        // Here the followed button instead gets a transparent dp15 background when the flag is
        // true.
        mTvConcerned.setBackgroundResource(isNewTopicDetail ? R.drawable.bg_transparent_social_concern_dp15 : R.drawable.bg_social_concern_dp11);
        mTvConcerned.setProgressColor(Color.WHITE);
        mTvConcerned.setTextColor(Color.WHITE);
        mTvConcern.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
        mTvConcerned.setTextSize(TypedValue.COMPLEX_UNIT_PX, LARGE_TEXT_SIZE);
    }

    /**
     * Shown the next time status 1 is applied.
     */
    public void setTextConcerned(String TextConcerned) {
        mTextConcerned = TextConcerned;
    }

    public void setTextMutualConcerned(String TextMutualConcerned) {
        mTextMutualConcerned = TextMutualConcerned;
    }

    @Override
    public void onClick(View v) {
        if (v == mTvConcern) {
            // Both buttons stay disabled until a status change re-enables one, so a second tap
            // cannot send another request in the meantime.
            mTvConcern.setClickable(false);
            mTvConcerned.setClickable(false);
            mTvConcern.setShowProgress(true);
            if (mOnConcernClickListener != null) {
                // doConcern is true here to request following, and false in the branch below to
                // request unfollowing; monitor is always null.
                mOnConcernClickListener.onClicked(v, true, null);
            }
        } else if (v == mTvConcerned) {
            mTvConcern.setClickable(false);
            mTvConcerned.setClickable(false);
            mTvConcerned.setShowProgress(true);
            if (mOnConcernClickListener != null) {
                mOnConcernClickListener.onClicked(v, false, null);
            }
        }
    }

    /**
     * 根据被关注用户状态(用户)
     * @param concernStatus 1已关注,2互相关注,3未关注
     */
    public void changeByUserConcernStatus(int concernStatus) {
        // Shorthand that always animates.
        changeByUserConcernStatus(concernStatus, true);
    }

    /**
     * 根据被关注用户状态(用户)
     * @param concernStatus 1已关注,2互相关注,3未关注
     * @param showAnimation 是否显示动画效果
     */
    public void changeByUserConcernStatus(int concernStatus, boolean showAnimation) {
        if (showAnimation) {
            setProgressTextOperation(mTvConcern, mTvConcerned, concernStatus);
        } else {
            setProgressTextOperationNoAnimator(mTvConcern, mTvConcerned, concernStatus);
        }
    }

    /**
     * 根据被关注状态(话题)
     * @param concernStatus 1已关注,2和3未关注
     */
    public void changeByTopicConcernStatus(int concernStatus) {
        changeByTopicConcernStatus(concernStatus, true);
    }

    /**
     * 根据被关注状态(话题)
     * @param concernStatus 1已关注,2和3未关注
     * @param showAnimation 是否显示动画效果
     */
    public void changeByTopicConcernStatus(int concernStatus, boolean showAnimation) {
        if (showAnimation) {
            setTopicProgressTextOperation(mTvConcern, mTvConcerned, concernStatus);
        } else {
            setTopicProgressTextOperationNoAnimator(mTvConcern, mTvConcerned, concernStatus);
        }
    }

    private void setTopicProgressTextOperationNoAnimator(ProgressTextView mTvConcern, ProgressTextView mTvConcerned, int concernStatus) {
        // Topic status 2 is shown as 3, the follow button; 1 stays followed, and any other value
        // hides the layout.
        setProgressTextOperationNoAnimator(mTvConcern, mTvConcerned,  concernStatus == 2 ? 3 : concernStatus);
    }

    private void setProgressTextOperationNoAnimator(ProgressTextView mTvConcern, ProgressTextView mTvConcerned, int concernStatus) {
        // Resets both buttons to visible, clickable and without progress before hiding the one not
        // needed, so state left by an unfinished click is cleared.
        mTvConcern.setVisibility(VISIBLE);
        mTvConcerned.setVisibility(VISIBLE);
        mTvConcern.setClickable(true);
        mTvConcern.setShowProgress(false);
        mTvConcerned.setClickable(true);
        mTvConcerned.setShowProgress(false);
        // The layout is shown again here because an unknown status in an earlier call may have set
        // it to GONE.
        setVisibility(VISIBLE);
        switch (concernStatus) {
            case 1:
                // bringChildToFront moves the shown button last in the child order, so it is drawn
                // on top.
                mTvConcerned.getParent().bringChildToFront(mTvConcerned);
                mTvConcerned.setText(mTextConcerned);
                mTvConcern.setVisibility(INVISIBLE);
                break;
            case 2:
                mTvConcerned.getParent().bringChildToFront(mTvConcerned);
                mTvConcerned.setText(mTextMutualConcerned);
                mTvConcern.setVisibility(INVISIBLE);
                break;
            case 3:
                mTvConcern.getParent().bringChildToFront(mTvConcern);
                // INVISIBLE rather than GONE keeps the hidden button measured in place.
                mTvConcerned.setVisibility(INVISIBLE);
                break;
            default:
                // Any status other than 1 to 3 hides the whole layout.
                setVisibility(GONE);
                mTvConcern.setVisibility(INVISIBLE);
                mTvConcerned.setVisibility(INVISIBLE);
                break;
        }
    }

    private void setTopicProgressTextOperation(ProgressTextView mTvConcern, ProgressTextView mTvConcerned, int concernStatus) {
        setProgressTextOperation(mTvConcern, mTvConcerned, concernStatus == 2 ? 3 : concernStatus);
    }

    private void setProgressTextOperation(ProgressTextView mTvConcern, ProgressTextView mTvConcerned, int concernStatus) {
        ProgressTextView animatorView;
        ProgressTextView anotherView;
        // animatorView is the button to reveal and anotherView the one to hide; for example,
        // status 3 reveals the follow button and hides the followed one.
        switch (concernStatus) {
            case 1:// 已关注
                mTvConcerned.setText(mTextConcerned);
                anotherView = mTvConcern;
                animatorView =  mTvConcerned;
                break;
            case 2:// 互相关注
                mTvConcerned.setText(mTextMutualConcerned);
                anotherView = mTvConcern;
                animatorView =  mTvConcerned;
                break;
            case 3:// 未关注
                anotherView = mTvConcerned;
                animatorView = mTvConcern;
                break;
            default:
                // Other statuses leave all views and their clickability as they are.
                return;
        }

        // Circular reveal needs API 21; older devices get the same end state without animation,
        // using the status already mapped by the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setProgressTextOperation(animatorView, anotherView);
        } else {
            setProgressTextOperationNoAnimator(mTvConcern, mTvConcerned, concernStatus);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void setProgressTextOperation(ProgressTextView animatorView, ProgressTextView anotherView) {
        // The reveal starts at the center with radius 0 and grows to the center-to-corner
        // distance, covering the whole view: a 72 by 30 view gives cx 36, cy 15 and a final radius
        // of 39.
        int cx = animatorView.getWidth() / 2;
        int cy = animatorView.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);
        Animator animator = ViewAnimationUtils.createCircularReveal(animatorView, cx, cy, 0, finalRadius);
        animator.setDuration(500)
                .addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Runs when the animation starts, so the swap of visibility and drawing
                        // order happens as the reveal begins.
                        animatorView.getParent().bringChildToFront(animatorView);
                        anotherView.setVisibility(INVISIBLE);
                        animatorView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 完成时才允许点击，否则可能连续点击带来的影响
                        anotherView.setShowProgress(false);
                        // Only the revealed button becomes clickable; the hidden one stays
                        // disabled until a later status reveals it or the no-animation path resets
                        // both.
                        animatorView.setShowProgress(false);
                        animatorView.setClickable(true);
                    }
                });
        animator.start();
    }

    public void setOnConcernClickListener(OnConcernClickListener onConcernClickListener) {
        // Without a listener, taps still disable the buttons and show progress but report nothing.
        mOnConcernClickListener = onConcernClickListener;
    }

    public interface OnConcernClickListener {
    /**
     * 关注按钮点击监听
     * @param concernLayout 被点击的按钮
     * @param doConcern 是否执行关注操作
     * @param monitor 监控跟踪对象
     */
        void onClicked(View concernLayout, boolean doConcern, @Nullable Object monitor);
    }
}
