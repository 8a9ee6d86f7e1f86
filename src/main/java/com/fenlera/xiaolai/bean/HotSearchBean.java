/*
 * Holds a single hot search word, stored and returned unchanged.
 */
package com.fenlera.xiaolai.bean;

/**
 * A hot search word.
 */
public class HotSearchBean {
    private String hotWord;

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }
}
