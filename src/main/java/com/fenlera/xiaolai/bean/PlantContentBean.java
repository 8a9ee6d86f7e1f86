/*
 * Holds one article's fields as plain get/set pairs with no logic or checks. All six fields are
 * Strings and stay null until set.
 */
package com.fenlera.xiaolai.bean;

/**
 * 种草社区文章
 */
public class PlantContentBean {
    /**
     * contentId and articleNo are kept as separate strings; nothing here links them or checks
     * their form.
     */
    private String contentId;
    private String title;
    private String digest;
    /**
     * coverUrl and contentUrl are stored exactly as given, with no URL parsing or validation.
     */
    private String coverUrl;
    private String articleNo;
    private String contentUrl;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
