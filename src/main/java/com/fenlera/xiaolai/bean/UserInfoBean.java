package com.fenlera.xiaolai.bean;

/**
 * The signed-in user's profile as UserInfoManager holds it.
 */
public class UserInfoBean {
}
