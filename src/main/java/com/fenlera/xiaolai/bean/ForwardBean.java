/*
 * Public-field holder for text, a user, a start/end range and a click flag.
 */
package com.fenlera.xiaolai.bean;

public class ForwardBean {

    public String content;
    public String name;
    public String userId;
    public int start;
    public int end;
    public boolean isClick;
}
