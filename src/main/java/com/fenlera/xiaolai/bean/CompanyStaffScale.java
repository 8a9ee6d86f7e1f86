package com.fenlera.xiaolai.bean;

/**
 * One staff size range of the company scale picker: id 1.. in the order of
 * R.array.company_scale_list (see TextNumUtils.getCompanySize). The wheel shows the item by its
 * text (toString).
 */
public class CompanyStaffScale {
    private int id;
    private String desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
