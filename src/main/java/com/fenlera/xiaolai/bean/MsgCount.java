/*
 * Holds five separate unread counters as int fields that start at 0; no total is derived here, so
 * any overall count must be summed by the caller, for example 2 fans plus 1 comment and 0 of the
 * others gives 3.
 */
package com.fenlera.xiaolai.bean;

public class MsgCount {
    private int fansUnReadNum;
    private int comUnReadNum;
    private int praDynUnReadNum;
    private int shareDynUnReadNum;
    private int systemUnReadNum;

    /**
     * Each getter returns its stored value unchanged, with no clamping of negatives.
     */
    public int getFansUnReadNum() {
        return fansUnReadNum;
    }

    public void setFansUnReadNum(int fansUnReadNum) {
        this.fansUnReadNum = fansUnReadNum;
    }

    public int getComUnReadNum() {
        return comUnReadNum;
    }

    public void setComUnReadNum(int comUnReadNum) {
        this.comUnReadNum = comUnReadNum;
    }

    public int getPraDynUnReadNum() {
        return praDynUnReadNum;
    }

    public void setPraDynUnReadNum(int praDynUnReadNum) {
        this.praDynUnReadNum = praDynUnReadNum;
    }

    public int getShareDynUnReadNum() {
        return shareDynUnReadNum;
    }

    public void setShareDynUnReadNum(int shareDynUnReadNum) {
        this.shareDynUnReadNum = shareDynUnReadNum;
    }

    public int getSystemUnReadNum() {
        return systemUnReadNum;
    }

    public void setSystemUnReadNum(int systemUnReadNum) {
        this.systemUnReadNum = systemUnReadNum;
    }
}
