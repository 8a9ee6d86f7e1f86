/*
 * Models a two-level industry tree: each instance names a direction and lists ChildListBean items,
 * each an int id with a name. Both levels expose only getters, so no field can be changed through
 * these classes once filled.
 */
package com.fenlera.xiaolai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An industry direction with its sub-industries.
 */
public class IndustryBean implements Serializable {
    private String industryName;
    private List<ChildListBean> childList;

    public String getIndustryName() {
        return industryName;
    }

    /**
     * Returns the stored list itself, or null when absent.
     */
    public List<ChildListBean> getChildList() {
        return childList;
    }

    /**
     * A sub-industry; passed in an Intent, hence Serializable.
     */
    public static class ChildListBean implements Serializable {
        private int industryId;
        private String industryName;

        public int getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }
    }
}
