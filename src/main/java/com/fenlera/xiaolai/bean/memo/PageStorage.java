/*
 * Holds a single PageMemento that setMemento replaces, so only the latest snapshot survives.
 */
package com.fenlera.xiaolai.bean.memo;

import java.io.Serializable;

/**
 * 备忘录管理者
 *
 */
public class PageStorage implements Serializable {

	private static final long serialVersionUID = -829579710902344189L;

	/**
	 * Null only if null is passed in; PageMemoHelper always passes a freshly created memento.
	 */
	private PageMemento memento;

	public PageStorage(PageMemento memento) {
		this.memento = memento;
	}

	public PageMemento getMemento() {
		return memento;
	}

	public void setMemento(PageMemento memento) {
		this.memento = memento;
	}
}
