/*
 * Holds a shop group's id and name, plus a selection flag. The flag is a public field, so it can
 * be written directly or through setClick; both paths change the same state.
 */
package com.fenlera.xiaolai.bean;

/**
 * 店铺内商品分组
 */
public class ShopGroupBean {
    private String groupId;
    private String groupName;
    /**
     * 筛选栏中是否选中
     */
    public boolean isClick;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
