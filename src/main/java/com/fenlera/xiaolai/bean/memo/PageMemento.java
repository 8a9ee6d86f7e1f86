/*
 * Snapshot of a pull direction and a page position, created by PageStatus.createMemento and read
 * back by restoreMemento. It is Serializable so it can be saved along with the Serializable
 * classes that hold it.
 */
package com.fenlera.xiaolai.bean.memo;

import java.io.Serializable;

/**
 * 分页状态备忘录
 *
 */

public class PageMemento implements Serializable {

    private static final long serialVersionUID = 1878896969623318934L;

    /**
     * These initial values are always overwritten by the only constructor.
     */
    private boolean pullDown = true;

    private int position = 0;

    public PageMemento(boolean pullDown, int position) {
        this.pullDown = pullDown;
        this.position = position;
    }

    public boolean isPullDown() {
        return pullDown;
    }

    public void setPullDown(boolean pullDown) {
        this.pullDown = pullDown;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
