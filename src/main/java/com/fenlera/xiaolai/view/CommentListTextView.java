/*
 * Renders up to mMaxlines sub-comments as one spannable text, one per line. Each line holds a
 * name, an optional talk string and target name, a colon and the content. Each part is a
 * ClickableSpan that passes the item's index and bean to onCommentListener. When totalCount
 * exceeds mMaxlines, a last line shows the total and calls onMoreClick. isNickNameClick is shared
 * by the span clicks and the view's own click listener: a span that handled a tap sets it, and the
 * view listener then clears it and skips onMoreClick once.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicComment;

import java.util.List;

public class CommentListTextView extends AppCompatTextView {


    private List<DynamicComment.SubCommentBean> mInfos;
    private onCommentListener mListener;
    private boolean isNickNameClick = false;
    private int mMaxlines = 2;
    private int mNameColor;//昵称颜色
    private int mCommentColor;//评论颜色
    private int mTalkColor;//回复颜色
    private String mTalkStr;//回复二字

    public CommentListTextView(Context context) {
        this(context, null);
    }

    public void setmTalkStr(String mTalkStr) {
        this.mTalkStr = mTalkStr;
    }

    public void setmNameColor(@ColorInt int mNameColor) {
        this.mNameColor = mNameColor;
    }

    public void setmCommentColor(@ColorInt int mCommentColor) {
        this.mCommentColor = mCommentColor;
    }

    public void setmTalkColor(@ColorInt int mTalkColor) {
        this.mTalkColor = mTalkColor;
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentListTextView);
        // Values come by index from the CommentListTextView styleable: 0 comment colour, 1 max
        // lines, 2 talk string, 3 name colour, 4 talk colour; an empty talk string falls back to
        // the default below.
        mNameColor = typedArray.getColor(3, Color.parseColor("#0094ed"));
        mCommentColor = typedArray.getColor(0, Color.parseColor("#373737"));
        mTalkColor = typedArray.getColor(4,Color.parseColor("#373737"));
        mTalkStr = typedArray.getString(2);
        mMaxlines = typedArray.getInt(1,2);
        typedArray.recycle();

        if (TextUtils.isEmpty(mTalkStr)){
            mTalkStr = "回复";
        }
    }

    public int getMaxlines() {
        return mMaxlines;
    }

    public void setmMaxlines(int mMaxlines) {
        this.mMaxlines = mMaxlines;
    }

    /**
     * 设置数据
     *
     * @param infos        评论回复数据
     * @param totalCount   总条目数
     * @param listener     回调接口
     */
    public void setData(List<DynamicComment.SubCommentBean> infos, int totalCount, onCommentListener listener) {
        // The listener is stored for the span callbacks and is also captured by the view click
        // listener set below.
        this.mInfos = infos;
        this.mListener = listener;

        //设置点击背景为透明色
        setHighlightColor(Color.TRANSPARENT);

        SpannableStringBuilder spannableStringBuilder = getCommentString(totalCount);

        // LinkMovementMethod is what routes taps to ClickableSpans, and it is set only when at
        // least one span of any type exists, so with no items and no more line the text stays
        // plain.
        Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class);

        if (spans != null && spans.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        setText(spannableStringBuilder);
        // A tap on a name or content span has set isNickNameClick, so this clears the flag and
        // returns; a tap elsewhere on the text calls onMoreClick.
        setOnClickListener(v -> {
            if (isNickNameClick){
                isNickNameClick = false;
                return;
            }
            if (listener != null) {
                listener.onMoreClick();
            }
        });
    }

    private SpannableStringBuilder getCommentString(int totalCount) {
        String content;
        DynamicComment.SubCommentBean info;
        SpannableStringBuilder mySpannableStringBuilder = new SpannableStringBuilder();


        //对评论回复进行拼接
        for (int i = 0; i < mInfos.size() && i < getMaxlines(); i++) {
            if (i != 0) {
                mySpannableStringBuilder.append("\r\n");
            }

            info = mInfos.get(i);
            // The index is copied to a final local so the span callbacks can use it; they read
            // mInfos when clicked.
            final int finalMI = i;   //临时变量
            String replyNickname = info.getCommentNickname();  //回复者昵称
            String commentNickname = info.getReplyNickname(); //被回复者昵称

            if (TextUtils.isEmpty(commentNickname)) {
                content = replyNickname + ":" + info.getContent();
            } else {
                // Name A, a two-character talk string, target B and content hi give a 7-character
                // line: name span [0,1), talk colour [1,3), target span [3,4) and content span
                // [4,7), which includes the colon.
                content = replyNickname + mTalkStr + commentNickname + ":" + info.getContent();
            }

            SpannableString spannableString = new SpannableString(content);
            ClickableSpan clickableSpan;

            //给回复人名称设置   sequence,start,end, flags

            clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //获取画笔
                    ds.setUnderlineText(false);
                    ds.setColor(mNameColor);
                }

                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;
                    if (mListener != null) {
                        mListener.onNickNameClick(finalMI, mInfos.get(finalMI));
                    }
                }
            };

            spannableString.setSpan(clickableSpan, 0, replyNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //评论内容的起始位置
            int contentStart = replyNickname.length();

            //给“回复”二字设置
            ForegroundColorSpan talkSpan = new ForegroundColorSpan(mTalkColor);
            // The talk colour and the second name span exist only when the target name is
            // non-empty; otherwise contentStart stays at the end of the first name.
            if (!TextUtils.isEmpty(commentNickname)) {
                spannableString.setSpan(talkSpan, replyNickname.length(), replyNickname.length() + mTalkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(commentNickname)) {

                clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(mNameColor);  //mNameColor是蓝色0094ed
                    }

                    @Override
                    public void onClick(View widget) {
                        isNickNameClick = true;
                        if (mListener != null) {
                            mListener.onToNickNameClick(finalMI, mInfos.get(finalMI));
                        }
                    }
                };

                // Moves past the talk string and the target name so the content span starts at the
                // colon.
                contentStart = replyNickname.length() + mTalkStr.length() + commentNickname.length();
                spannableString.setSpan(clickableSpan, replyNickname.length() + mTalkStr.length(), contentStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //评论内容单独设置
            clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mCommentColor);
                }

                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;
                    if (mListener != null) {
                        mListener.onCommentItemClick(finalMI, mInfos.get(finalMI));
                    }
                }
            };

            // Content is reported through onCommentItemClick and drawn in mCommentColor with no
            // underline.
            spannableString.setSpan(clickableSpan, contentStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mySpannableStringBuilder.append(spannableString);
        }
        //设置查看更多
        if (totalCount > mMaxlines) {
            // Added whenever totalCount exceeds mMaxlines, whatever the number of items shown;
            // with totalCount 5 and a limit of 2 it follows the two items and shows 5.
            mySpannableStringBuilder.append("\r\n");

            String content2 = "共" + totalCount + "条回复 >";
            SpannableString spannableString2 = new SpannableString(content2);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mNameColor);
                }

                @Override
                public void onClick(View widget) {
                    isNickNameClick = false;
                    if (mListener != null) {
                        mListener.onMoreClick();
                    }
                }
            };
            spannableString2.setSpan(clickableSpan2, 0, content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mySpannableStringBuilder.append(spannableString2);
        }

        return mySpannableStringBuilder;
    }

    /**
     * 对外的监听事件
     */
    public interface onCommentListener {
        //评论项监听，包括评论名称，评论内容
        void onCommentItemClick(int position, DynamicComment.SubCommentBean curComment);

        //昵称监听
        void onNickNameClick(int position, DynamicComment.SubCommentBean curComment);

        //被评论昵称监听
        void onToNickNameClick(int position, DynamicComment.SubCommentBean curComment);

        //查看更多
        void onMoreClick();
    }
}
