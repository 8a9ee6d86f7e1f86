/*
 * Carries the phone, password and validation code as entered; a form that does not use a field
 * leaves it null.
 */
package com.fenlera.xiaolai.bean;

/**
 * What the register, reset-password and login forms send.
 */
public class LoginBean {
    private String phone;
    private String password;
    private String validateCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
