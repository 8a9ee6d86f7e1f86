package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * One page of a paged list: the items, the number of pages and the number of items in all.
 */
public class BasePageBean<T> {
    private List<T> dataList;
    private int pageCount;
    private int total;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
