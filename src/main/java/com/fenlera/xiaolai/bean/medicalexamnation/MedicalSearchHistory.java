package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A keyword the user searched centres for.
 */
public class MedicalSearchHistory {

    private String searchContent;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
