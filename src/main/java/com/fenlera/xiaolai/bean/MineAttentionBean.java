/*
 * Holds one page of followed users together with a page count. Each entry is a DataListBean, which
 * also acts as a SocialTextUtils.ICompany so shared code can read its company and position.
 */
package com.fenlera.xiaolai.bean;

import com.fenlera.xiaolai.util.SocialTextUtils;
import java.util.List;

/**
 * A page of followed users (parsed by fastjson, hence the setters).
 */
public class MineAttentionBean {
    /**
     * Null if the answer carried no list.
     */
    private List<DataListBean> dataList;
    /**
     * Reads 0 when absent, the same as an explicit zero.
     */
    private int pageCount;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * One followed user (attentionStatus as in BaseAttention).
     */
    public static class DataListBean implements SocialTextUtils.ICompany {
        /**
         * The id is an int here while FansBean keeps it as a String, so code passing ids between
         * the two must convert them.
         */
        private int userId;
        private String nickName;
        private String headPhoto;
        private String companyName;
        private String positionName;
        /**
         * Reads 0 when absent, which is outside the documented codes.
         */
        private int attentionStatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
        }
    }
}
