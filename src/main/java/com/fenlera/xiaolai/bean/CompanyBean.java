package com.fenlera.xiaolai.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CompanyBean {
    @Id(autoincrement = true)
    private Long id;
    private String companyName;

    public CompanyBean(String companyName) {
        this.companyName = companyName;
    }

    @Generated
    public CompanyBean(Long id, String companyName) {
        this.id = id;
        this.companyName = companyName;
    }

    @Generated
    public CompanyBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
