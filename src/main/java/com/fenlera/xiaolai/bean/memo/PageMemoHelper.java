/*
 * Keeps the live PageStatus and a PageStorage holding one earlier snapshot of it.
 * updateRefreshStatus saves the current state before moving it, so restore() puts back the state
 * from just before the last update; only one level is kept.
 */
package com.fenlera.xiaolai.bean.memo;

import java.io.Serializable;

public class PageMemoHelper implements Serializable {

	private static final long serialVersionUID = 1L;

	private PageStatus mStatus = new PageStatus();
	/**
	 * Must stay below mStatus, because field initializers run in order and this one snapshots
	 * mStatus's starting state (pullDown true, position 0).
	 */
	private PageStorage mStorage = new PageStorage(mStatus.createMemento());

	public void updateRefreshStatus(boolean pullDown) {
		// Saving first is what makes restore an undo. From position 3, updateRefreshStatus(false)
		// stores 3 and moves to 4, and restore() returns to 3.
		save();
		if (pullDown) {
			mStatus.pullDown();
		} else {
			mStatus.pullUp();
		}
	}

	public PageStatus getStatus() {
		return mStatus;
	}

	private void save() {
		mStorage.setMemento(mStatus.createMemento());
	}

	public void restore() {
		mStatus.restoreMemento(mStorage.getMemento());
	}

	/**
	 * 获取当前分页状态
	 */
	public int getPosition() {
		return mStatus.getPosition();
	}

	/**
	 * 获取备忘录中的分页状态
	 */
	public int getMemoPosition() {
		return mStorage.getMemento().getPosition();
	}
}
