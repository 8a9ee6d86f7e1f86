package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * One page of posts (of a topic, a user or a search).
 */
public class MineTopicBean {
    private List<DynamicBean> dataList;
    private int pageCount;

    public List<DynamicBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DynamicBean> dataList) {
        this.dataList = dataList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
