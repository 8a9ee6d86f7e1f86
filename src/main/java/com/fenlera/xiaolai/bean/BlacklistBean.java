/*
 * Holds one page of blocked users, with the page count, and each user's id, nickname, avatar,
 * company and position. Every field has a setter, so the parser can fill the object.
 */
package com.fenlera.xiaolai.bean;

import com.fenlera.xiaolai.util.SocialTextUtils;
import java.util.List;

/**
 * A page of blocked users (parsed by fastjson, hence the setters).
 */
public class BlacklistBean {
    /**
     * Stays null if the response has no dataList member.
     */
    private List<DataListBean> dataList;
    /**
     * Stays 0 if absent.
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
     * One blocked user.
     */
    public static class DataListBean implements SocialTextUtils.ICompany {
        /**
         * Numeric id of the blocked user, kept as an int.
         */
        private int blackUserId;
        private String nickName;
        private String headPhoto;
        private String companyName;
        private String positionName;

        public int getBlackUserId() {
            return blackUserId;
        }

        public void setBlackUserId(int blackUserId) {
            this.blackUserId = blackUserId;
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
    }
}
