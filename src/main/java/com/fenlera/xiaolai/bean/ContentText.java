/*
 * Public-field holder for a text and for one mentioned user's name and id.
 */
package com.fenlera.xiaolai.bean;

public class ContentText {
    public String content;//文本内容
    public String name;
    public String userId;//@某人的Id
}
