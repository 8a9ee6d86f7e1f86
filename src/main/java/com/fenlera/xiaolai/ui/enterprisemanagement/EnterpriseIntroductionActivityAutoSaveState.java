/*
 * Copies the activity's introduction field into and out of a state bundle under the key
 * "introduction"; the activity calls these from its save and create callbacks.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;

public class EnterpriseIntroductionActivityAutoSaveState {

    static void onSaveInstanceState(EnterpriseIntroductionActivity activity, Bundle outState) {
        outState.putString ("introduction", activity.introduction);
    }

    static void onRestoreInstanceState(EnterpriseIntroductionActivity activity, Bundle savedInstanceState) {
        activity.introduction = savedInstanceState.getString("introduction");
    }
}
