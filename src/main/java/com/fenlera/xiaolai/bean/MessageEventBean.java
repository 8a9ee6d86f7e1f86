package com.fenlera.xiaolai.bean;

/**
 * Bundles the fields of one message or of a post's counters into a single object; each constructor
 * fills only its own subset and leaves the rest at their defaults of null, zero or false.
 */
public class MessageEventBean {
    private String message;
    private String dynId;
    private int isNoAddressIndustry;
    private int industryId;
    private String searchContent;
    private boolean isNoforwarding = false;
    private boolean isNoPraise;
    private int praiseNum;
    private int commentNum;
    private int forwardingNum;

    public MessageEventBean() {
    }

    public MessageEventBean(String message) {
        this.message = message;
    }

    /**
     * Sets only message and isNoAddressIndustry; industryId stays 0.
     */
    public MessageEventBean(String message, int isNoAddressIndustry) {
        this.message = message;
        this.isNoAddressIndustry = isNoAddressIndustry;
    }

    /**
     * Takes industryId before isNoAddressIndustry; both are ints, so swapped arguments compile
     * without error and land in the wrong fields.
     */
    public MessageEventBean(String message,int industryId ,int isNoAddressIndustry) {
        this.message = message;
        this.industryId = industryId;
        this.isNoAddressIndustry = isNoAddressIndustry;
    }

    /**
     * Arguments come as comment count, forwarding count, praise count, which is not the order the
     * fields are declared in; for example new MessageEventBean("7", false, 2, 3, 5) yields
     * commentNum 2, forwardingNum 3 and praiseNum 5, with message left null.
     */
    public MessageEventBean(String dynId, boolean isNoPraise, int commentNum, int forwardingNum, int praiseNum) {
        this.dynId = dynId;
        this.isNoPraise = isNoPraise;
        this.commentNum = commentNum;
        this.forwardingNum = forwardingNum;
        this.praiseNum = praiseNum;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public boolean isNoforwarding() {
        return isNoforwarding;
    }

    /**
     * The boolean setters drop the "is" prefix, so setNoforwarding pairs with isNoforwarding and
     * setNoPraise with isNoPraise.
     */
    public void setNoforwarding(boolean noforwarding) {
        isNoforwarding = noforwarding;
    }

    public boolean isNoPraise() {
        return isNoPraise;
    }

    public void setNoPraise(boolean noPraise) {
        isNoPraise = noPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getForwardingNum() {
        return forwardingNum;
    }

    public void setForwardingNum(int forwardingNum) {
        this.forwardingNum = forwardingNum;
    }

    /**
     * Returns the int as stored; this class attaches no meaning to particular values.
     */
    public int getIsNoAddressIndustry() {
        return isNoAddressIndustry;
    }

    public void setIsNoAddressIndustry(int isNoAddressIndustry) {
        this.isNoAddressIndustry = isNoAddressIndustry;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDynId() {
        return dynId;
    }

    public void setDynId(String dynId) {
        this.dynId = dynId;
    }

}
