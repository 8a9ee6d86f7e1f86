/*
 * Copies the activity's viewType into and out of the instance-state Bundle under the key
 * "viewType".
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class ValidationPayPasswordActivityAutoSaveState {
	static void onSaveInstanceState(ValidationPayPasswordActivity host, Bundle outState) {
		outState.putInt("viewType", host.viewType);
	}

	static void onRestoreInstanceState(ValidationPayPasswordActivity host, Bundle savedInstanceState) {
		host.viewType = (int) savedInstanceState.getInt("viewType");
	}
}
