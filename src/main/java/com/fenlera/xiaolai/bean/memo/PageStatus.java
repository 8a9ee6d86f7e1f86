/*
 * Tracks pull direction and page position: pullDown resets position to 1 and pullUp adds one to
 * it. createMemento and restoreMemento copy both fields out to, and back from, a PageMemento.
 */
package com.fenlera.xiaolai.bean.memo;

import java.io.Serializable;

public class PageStatus implements Serializable {

	private static final long serialVersionUID = -3008642293098743315L;

	private boolean pullDown = true;

	private int position = 0;

	public boolean isPullDown() {
		return pullDown;
	}

	public void setPullDown(boolean pullDown) {
		this.pullDown = pullDown;
	}

	public void pullDown() {
		pullDown = true;
		// For example, pullDown followed by two pullUp calls gives position 3. Before any call,
		// position is 0.
		position = 1;
	}

	public void pullUp() {
		pullDown = false;
		position++;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public PageMemento createMemento() {
		return new PageMemento(pullDown, position);
	}

	/**
	 * A null memento throws NullPointerException here.
	 */
	public void restoreMemento(PageMemento memento) {
		pullDown = memento.isPullDown();
		position = memento.getPosition();
	}

}
