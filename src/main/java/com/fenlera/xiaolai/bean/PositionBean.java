package com.fenlera.xiaolai.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PositionBean {
    @Id(autoincrement = true)
    private Long id;
    private String positionName;

    public PositionBean(String positionName) {
        this.positionName = positionName;
    }

    @Generated
    public PositionBean(Long id, String positionName) {
        this.id = id;
        this.positionName = positionName;
    }

    @Generated
    public PositionBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
