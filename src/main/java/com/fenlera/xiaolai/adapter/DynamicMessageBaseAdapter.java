/*
 * Binds social notification messages (replies, likes and forwards) into the item_dynamic_message
 * layout. A message's notice type selects which prefix text, like preview, reply button and quoted
 * comment layer are shown, and which screen opens when the row is tapped. convert fills every view
 * on each bind, and clears or resets views such as the reply listener, because recycled holders
 * keep the state of the previous item. Like messages go through showLikeContent, which hides the
 * second layer and shows either an image or a text preview.
 */
package com.fenlera.xiaolai.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.constant.SocialMessageType;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ForwardUtils;
import com.fenlera.xiaolai.util.MyTextUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class DynamicMessageBaseAdapter extends BaseQuickAdapter<DynamicMsg, BaseExtendViewHolder> {
    private Activity mActivity;

    /**
     * One span instance, in the tertiary font colour, is used to grey out the prefix part of the
     * text in convert.
     */
    private ForegroundColorSpan mPrefixSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.v2ColorFontTertiary));

    public DynamicMessageBaseAdapter(Activity activity) {
        super(R.layout.item_dynamic_message);
        mActivity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            DynamicMsg msg = getItem(position);
            if (msg == null) return;
            // Notice types that match none of the cases below reach the default branch, so tapping
            // those rows does nothing.
            SocialMessageType messageType = SocialMessageType.fromValue(msg.getNoticeType());
            switch (messageType) {
                case REPLY_COMMENT:
                case LIKE_COMMENT:
                    UINavUtils.gotoDynamicCommentDetailActivity(activity, msg.getFirstCommentVo(), true);
                    break;
                case REPLY_DYNAMIC:
                case LIKE_DYNAMIC:
                    UINavUtils.gotoDynamicDetailV2Activity(activity, msg.getDynId(), "");
                    break;
                case FORWARD_DYNAMIC:
                case FORWARD_TOPIC:
                    // Forward messages open the detail screen using getToMeCommentId as the id,
                    // not getDynId.
                    UINavUtils.gotoDynamicDetailV2Activity(activity, msg.getToMeCommentId(), "");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, DynamicMsg item) {
        String avatar = item.getHeadPhoto();
        String nickname = item.getNickName();
        long time = item.getGmtCreate();

        helper.setAvatarUrl(R.id.avatar, avatar);
        helper.setText(R.id.time, DateTimeUtils.formatMessageLastTime(time));
        // In this library, setGone(id, true) makes the view visible. The second layer starts out
        // shown on every bind, and only showLikeContent hides it again.
        helper.setGone(R.id.ll_message_second_layer, true);

        SpannableStringBuilder extra = new SpannableStringBuilder();
        boolean reply = false;
        SocialMessageType messageType = SocialMessageType.fromValue(item.getNoticeType());
        switch (messageType) {
            case REPLY_COMMENT:
                extra.append("回复了你:");
                // The span is set before the comment is appended, so it covers only the prefix.
                // SPAN_EXCLUSIVE_EXCLUSIVE stops it from growing over the text appended after it.
                extra.setSpan(mPrefixSpan, 0, extra.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                extra.append(item.getToMeComment());
                reply = true;
                break;
            case REPLY_DYNAMIC:
                extra.append("评论了你:");
                extra.setSpan(mPrefixSpan, 0, extra.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                extra
                        .append(item.getToMeComment());
                reply = true;
                break;
            case LIKE_COMMENT:
                showLikeContent(helper, item);
                helper.setText(R.id.extra_like, "点赞了你的评论");
                break;
            case LIKE_DYNAMIC:
                showLikeContent(helper, item);
                helper.setText(R.id.extra_like, "点赞了你的动态");
                break;
            case FORWARD_DYNAMIC:
                // When the forwarded content is empty, the fixed "转发了你的动态" text is shown instead.
                extra.append(
                        MyTextUtils.whichNotEmpty(ForwardUtils.showContent(item.getToMeComment()), "转发了你的动态"));
                break;
            case FORWARD_TOPIC:
                extra.append(
                        MyTextUtils.whichNotEmpty(ForwardUtils.showContent(item.getToMeComment()), "转发了你的动态"));
                break;
            default:
                break;
        }

        SpannableStringBuilder forward = new SpannableStringBuilder();
        // The grey span starts after the nickname, so only the "转发动态" suffix is greyed. For
        // example, "Ann" gives "Ann转发动态" with the span from 3 to 7. This text is used only for
        // FORWARD_DYNAMIC.
        forward.append(nickname.concat("转发动态"));
        forward.setSpan(mPrefixSpan, nickname.length(), forward.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The reply button gets a listener only for reply types that have a first comment.
        // Otherwise the listener is set to null, so a recycled view does not keep the previous
        // item's action.
        if ((messageType == SocialMessageType.REPLY_COMMENT || messageType == SocialMessageType.REPLY_DYNAMIC)
                && item.getFirstCommentVo() != null) {
            helper.getView(R.id.tv_reply)
                    .setOnClickListener(v -> {
                        DynamicComment comment = item.getFirstCommentVo();
                        String commentId;
                        String replyUserId;
                        // With no reply user, the reply targets the top-level comment itself.
                        // Otherwise it targets the comment addressed to me, and its sender becomes
                        // the reply user.
                        if (TextUtils.isEmpty(comment.getReplyUserId())) {
                            commentId = comment.getCommentId();
                            replyUserId = "";
                        } else {
                            commentId = item.getToMeCommentId();
                            replyUserId = item.getUserId();
                        }
                        UINavUtils.gotoReplyCommentActivity(v.getContext(),
                                String.valueOf(comment.getDynId()),
                                comment.getUserId(),
                                comment.getCommentId(),
                                replyUserId,
                                commentId,
                                item.getNickName());
                    });
        } else {
            helper.getView(R.id.tv_reply).setOnClickListener(null);
        }

        helper.setText(R.id.nickname, messageType == SocialMessageType.FORWARD_DYNAMIC ? forward : nickname);
        helper.setText(R.id.extra, extra);
        helper.setVisible(R.id.tv_reply, reply);
        // Avatar and nickname taps are passed to the adapter's item-child click listener rather
        // than being handled here.
        helper.addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.nickname);

        // The quoted comment line is shown when both the first comment and the nested dynamic are
        // present, or the type is REPLY_COMMENT or LIKE_COMMENT.
        boolean isCommentMomDynamic = (item.getFirstCommentVo() != null && item.getMomDynamic2Vo() != null)
                || messageType == SocialMessageType.REPLY_COMMENT
                || (messageType == SocialMessageType.LIKE_COMMENT);
        String topic = new StringBuilder().append("@")
                .append(item.getNotNickName()).append(":")
                .append(ForwardUtils.showContent(item.getContent()))
                .toString();
        // Text is set only when the line is visible; when it is hidden, the recycled text is left
        // in place.
        if (isCommentMomDynamic) {
            helper.setText(R.id.tv_forward,
                    topic);
        }
        helper.setGone(R.id.tv_forward, isCommentMomDynamic);
        // When the quoted line is visible, the outer layer takes the background colour and the
        // card turns flat. Otherwise the card gets the rounded grey drawable.
        helper.setBackgroundRes(R.id.ll_message_second_layer, isCommentMomDynamic ? R.color.v2ColorBackground : R
                .color.v2ColorContent);
        helper.setBackgroundRes(R.id.dyn_container, !isCommentMomDynamic ? R.drawable.bg_round_gray : R.color
                .v2ColorContent);

        CharSequence username;
        SpannableStringBuilder dynamic;
        String imageUrl;
        String dynId;
        // The card shows the nested dynamic only when it exists and the quoted layer is active.
        // Otherwise it falls back to the message's own target fields.
        if (item.getMomDynamic2Vo() != null && isCommentMomDynamic) {
            DynamicMsg.MomDynamic2VoBean dynamicMsg = item.getMomDynamic2Vo();
            username = TextUtils.concat("@", dynamicMsg.getNickName());
            dynamic = ForwardUtils.showContent(dynamicMsg.getContent());
            imageUrl = dynamicMsg.getHeadPhoto();
            dynId = dynamicMsg.getDynId();
        } else {
            username = TextUtils.concat("@", item.getNotNickName());
            dynamic = ForwardUtils.showContent(item.getContent());
            imageUrl = item.getNotHeadPhoto();
            dynId = String.valueOf(item.getDynId());
        }

        // A new listener is set on every bind so that it captures this item's dynId.
        helper.getView(R.id.dyn_container)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynId, "");
                    }
                });

        helper.setImageUrl(R.id.dynImage, imageUrl);
        helper.setText(R.id.dynUsername, username);
        helper.setText(R.id.dynContent, dynamic);
    }

    /**
     * Hides the second layer, then shows either the first dynamic image or a text preview, never
     * both.
     */
    private void showLikeContent(BaseExtendViewHolder helper, DynamicMsg item) {
        helper.setGone(R.id.ll_message_second_layer, false);
        String imgUrl = item.getFirstDynamicImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            helper.setImageUrl(R.id.iv_like_image, imgUrl)
                    .setVisible(R.id.iv_like_image, true)
                    .setVisible(R.id.tv_like_content, false);
        } else {
            helper.setText(R.id.tv_like_content,
                    MyTextUtils.whichNotEmpty(new String[]{ForwardUtils.showContent(item.getContent()).toString(),
                            item.getFirstDynamicContent()}))
                    .setVisible(R.id.tv_like_content, true)
                    .setVisible(R.id.iv_like_image, false);
        }
    }
}
