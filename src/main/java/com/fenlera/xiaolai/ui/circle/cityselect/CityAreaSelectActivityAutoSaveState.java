/*
 * Copies the activity's cityName and cityCode into a Bundle under the keys "cityName" and
 * "cityCode" and reads them back, so both survive the activity being recreated.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.os.Bundle;

public
class CityAreaSelectActivityAutoSaveState {

    
    static void onSaveInstanceState(CityAreaSelectActivity owner, Bundle instanceState) {
        instanceState.putString("cityName", owner.cityName);

        instanceState.putString("cityCode", owner.cityCode);

    }

    static void onRestoreInstanceState(CityAreaSelectActivity owner, Bundle instanceState) {
        owner.cityName = instanceState.getString("cityName");

        owner.cityCode = instanceState.getString("cityCode");

    }
}
