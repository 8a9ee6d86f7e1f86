/*
 * Holds two string lists, hot searches and search records; both getters return the stored list,
 * which is null until set, so callers check before iterating.
 */
package com.fenlera.xiaolai.bean.mall;

import java.util.List;

public class SearchHistoryAndHot {
    private List<String> hotsearch;
    private List<String> searchRechord;

    public List<String> getHotsearch() {
        return hotsearch;
    }

    public void setHotsearch(List<String> hotsearch) {
        this.hotsearch = hotsearch;
    }

    public List<String> getSearchRechord() {
        return searchRechord;
    }

    public void setSearchRechord(List<String> searchRechord) {
        this.searchRechord = searchRechord;
    }
}
