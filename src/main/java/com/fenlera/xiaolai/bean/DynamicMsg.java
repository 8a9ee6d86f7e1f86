/*
 * Holds one social notice as plain data, with a getter and setter for each field and no null
 * substitution or formatting. It embeds a full DynamicComment for the comment replied to or liked,
 * and a small nested MomDynamic2VoBean for that comment's post. Neither class is Serializable or
 * Parcelable.
 */
package com.fenlera.xiaolai.bean;

/**
 * One social notice (constant.SocialMessageType by noticeType): who did it (userId, nickName,
 * headPhoto, gmtCreate), the comment or forward text addressed to the user (toMeComment,
 * toMeCommentId), the post it is about (dynId, content, first image and text, its author
 * notNickName/notHeadPhoto), the comment replied to or liked (firstCommentVo) and that comment's
 * post (momDynamic2Vo).
 */
public class DynamicMsg {
    /**
     * An int code kept as set; this class does not interpret it, and fields that a notice type
     * does not fill stay null or 0.
     */
    private int noticeType;
    private String userId;
    private String nickName;
    private String headPhoto;
    /**
     * A raw long that reads 0 when never set.
     */
    private long gmtCreate;
    private String toMeComment;
    private String toMeCommentId;
    private String dynId;
    private String content;
    private String notNickName;
    private String notHeadPhoto;
    private String firstDynamicImage;
    private String firstDynamicContent;
    /**
     * Reuses DynamicComment, which has the public no-arg constructor and setters that JSON parsing
     * of a notice needs.
     */
    private DynamicComment firstCommentVo;
    private MomDynamic2VoBean momDynamic2Vo;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getToMeComment() {
        return toMeComment;
    }

    public void setToMeComment(String toMeComment) {
        this.toMeComment = toMeComment;
    }

    public String getToMeCommentId() {
        return toMeCommentId;
    }

    public void setToMeCommentId(String toMeCommentId) {
        this.toMeCommentId = toMeCommentId;
    }

    public String getDynId() {
        return dynId;
    }

    public void setDynId(String dynId) {
        this.dynId = dynId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotNickName() {
        return notNickName;
    }

    public void setNotNickName(String notNickName) {
        this.notNickName = notNickName;
    }

    public String getNotHeadPhoto() {
        return notHeadPhoto;
    }

    public void setNotHeadPhoto(String notHeadPhoto) {
        this.notHeadPhoto = notHeadPhoto;
    }

    public String getFirstDynamicImage() {
        return firstDynamicImage;
    }

    public void setFirstDynamicImage(String firstDynamicImage) {
        this.firstDynamicImage = firstDynamicImage;
    }

    public String getFirstDynamicContent() {
        return firstDynamicContent;
    }

    public void setFirstDynamicContent(String firstDynamicContent) {
        this.firstDynamicContent = firstDynamicContent;
    }

    public DynamicComment getFirstCommentVo() {
        return firstCommentVo;
    }

    public void setFirstCommentVo(DynamicComment firstCommentVo) {
        this.firstCommentVo = firstCommentVo;
    }

    public MomDynamic2VoBean getMomDynamic2Vo() {
        return momDynamic2Vo;
    }

    public void setMomDynamic2Vo(MomDynamic2VoBean momDynamic2Vo) {
        this.momDynamic2Vo = momDynamic2Vo;
    }

    /**
     * The post a commented or liked comment belongs to.
     */
    public static class MomDynamic2VoBean {
        private String dynId;
        private String nickName;
        private String headPhoto;
        private String content;

        public String getDynId() {
            return dynId;
        }

        public void setDynId(String dynId) {
            this.dynId = dynId;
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

        public void setContent(String content) {
            this.content = content;
        }
    }
}
