/*
 * Holds a comment or reply on a post, and the same data as a nested preview for each listed reply.
 * Both types move between components as Parcels. Each parcel constructor reads the fields in
 * exactly the order its writeToParcel writes them. The public no-arg constructors and setters let
 * JSON parsing fill the objects. resolveSubCommentContent turns a reply into display text with a
 * clickable name.
 */
package com.fenlera.xiaolai.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.List;

/**
 * A comment on a post (userId is the post's author, commentUserId the commenter), or a reply to one
 * (replyUserId and replyNickname name whom it answers); a comment lists its first replies.
 */
public class DynamicComment implements Parcelable {
    private String commentId;
    private String dynId;
    private String userId;
    private String commentUserId;
    private String nickName;
    private String headPhoto;
    private String content;
    private long gmtCreate;
    /**
     * praiseNum and isPraise have setters, so a like can be updated on the object in place;
     * commentNum has only a getter in this class.
     */
    private int praiseNum;
    private int isPraise;
    private int commentNum;
    private String replyUserId;
    private String replyNickname;
    /**
     * Written and read as a typed list; it stays null when the source had no list.
     */
    private List<SubCommentBean> subCommentList;

    public String getCommentId() {
        return commentId;
    }

    public String getDynId() {
        return dynId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getContent() {
        return content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    /**
     * The only getter for this field is getComNickName.
     */
    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    /** The older post page (ui/circledetails) reads the answered user's nickname under this name. */
    public String getComNickName() {
        return replyNickname;
    }

    public List<SubCommentBean> getSubCommentList() {
        return subCommentList;
    }

    /**
     * The text of a reply: "回复" and the answered user's name, which opens that user's page, before the content.
     */
    public CharSequence resolveSubCommentContent(Context context) {
        // Null content becomes "", so the plain branch never returns null.
        String text = content == null ? "" : content;
        // A null or empty replyNickname means this is not an answer to anyone, so the bare content
        // comes back with no "回复" prefix.
        if (TextUtils.isEmpty(replyNickname)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("回复");
        // start is the length of "回复", which is 2, so the span covers only the name. For example,
        // "Ann" with content "ok" gives "回复Ann:ok" with the span on [2, 5).
        int start = builder.length();
        builder.append(replyNickname);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // replyUserId is read when the tap happens, not when the text is built, so a later
                // setReplyUserId changes where the tap goes.
                UINavUtils.gotoPersonalDetailsActivity(context, replyUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline and uses the topic color from resources.
                ds.setUnderlineText(false);
                ds.setColor(ResUtils.getColor(R.color.common_topic_secondary));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(":").append(text);
    }

    /**
     * A listed reply: commentUserId and commentNickname identify who wrote it, and replyUserId and
     * replyNickname identify whom it answers.
     */
    public static class SubCommentBean implements Parcelable {
        private String commentUserId;
        private String commentNickname;
        private String replyUserId;
        private String replyNickname;
        private String content;

        public String getCommentUserId() {
            return commentUserId;
        }

        public String getCommentNickname() {
            return commentNickname;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public String getContent() {
            return content;
        }

        /** For fastjson, as DynamicComment's: the social notices' comments carry their replies. */
        public SubCommentBean() {
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }

        public void setCommentNickname(String commentNickname) {
            this.commentNickname = commentNickname;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them; changing one order
         * without the other shifts every field by one.
         */
        SubCommentBean(Parcel in) {
            commentUserId = in.readString();
            commentNickname = in.readString();
            replyUserId = in.readString();
            replyNickname = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commentUserId);
            dest.writeString(commentNickname);
            dest.writeString(replyUserId);
            dest.writeString(replyNickname);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android finds the factory through this public static field named CREATOR, which nested
         * lists use through createTypedArrayList.
         */
        public static final Creator<SubCommentBean> CREATOR = new Creator<SubCommentBean>() {
            @Override
            public SubCommentBean createFromParcel(Parcel in) {
                return new SubCommentBean(in);
            }

            @Override
            public SubCommentBean[] newArray(int size) {
                return new SubCommentBean[size];
            }
        };
    }

    /**
     * For fastjson (the social notices parse their comment with it): it needs this constructor and
     * a setter per field it fills.
     */
    public DynamicComment() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setDynId(String dynId) {
        this.dynId = dynId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    /**
     * Reads must follow writeToParcel field by field: strings, then gmtCreate as a long, then the
     * three ints, then the reply fields and the list. A new field must go at the same position in
     * both methods, or later fields read wrong data.
     */
    protected DynamicComment(Parcel in) {
        commentId = in.readString();
        dynId = in.readString();
        userId = in.readString();
        commentUserId = in.readString();
        nickName = in.readString();
        headPhoto = in.readString();
        content = in.readString();
        gmtCreate = in.readLong();
        praiseNum = in.readInt();
        isPraise = in.readInt();
        commentNum = in.readInt();
        replyUserId = in.readString();
        replyNickname = in.readString();
        // Pairs with writeTypedList: a null list is written as length -1 and read back as null,
        // not as an empty list.
        subCommentList = in.createTypedArrayList(SubCommentBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(dynId);
        dest.writeString(userId);
        dest.writeString(commentUserId);
        dest.writeString(nickName);
        dest.writeString(headPhoto);
        dest.writeString(content);
        dest.writeLong(gmtCreate);
        dest.writeInt(praiseNum);
        dest.writeInt(isPraise);
        dest.writeInt(commentNum);
        dest.writeString(replyUserId);
        dest.writeString(replyNickname);
        dest.writeTypedList(subCommentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding a
     * DynamicComment from a Parcel.
     */
    public static final Creator<DynamicComment> CREATOR = new Creator<DynamicComment>() {
        @Override
        public DynamicComment createFromParcel(Parcel in) {
            return new DynamicComment(in);
        }

        @Override
        public DynamicComment[] newArray(int size) {
            return new DynamicComment[size];
        }
    };
}
