/*
 * Combines the state-switching Stateful contract with the basic BaseView3 operations.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import com.fenlera.xiaolai.widget.contentlayout.Stateful;

public interface BaseStateView extends Stateful,BaseView3 {

}
