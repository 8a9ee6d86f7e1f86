/*
 * Holds a review tag's display name and numeric id, set in the constructor and changeable through
 * the setters.
 */
package com.fenlera.xiaolai.bean;

public class CommentTagBean {
    private String name;
    private int id;

    public CommentTagBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
