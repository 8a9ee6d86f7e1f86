/*
 * Wraps one history title string; the no-argument constructor leaves it null, and the other
 * constructor sets it directly.
 */
package com.fenlera.xiaolai.bean;

public class HistoryTitleBean {
    private String historyTitle;

    public HistoryTitleBean() {
    }

    public HistoryTitleBean(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }
}
