package com.fenlera.xiaolai.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserEntity {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public UserEntity(Long id) {
        this.id = id;
    }

    @Generated
    public UserEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
