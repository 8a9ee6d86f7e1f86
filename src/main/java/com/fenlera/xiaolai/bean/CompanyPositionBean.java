package com.fenlera.xiaolai.bean;

/**
 * One company or position name of a search result.
 */
public class CompanyPositionBean {
    private String companyName;
    private String positionName;

    public String getCompanyName() {
        return companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * A company or position row of the older list adapter.
     */
    public static class DataListBean {
        private String companyName;
        private String positionName;

        public String getCompanyName() {
            return companyName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
