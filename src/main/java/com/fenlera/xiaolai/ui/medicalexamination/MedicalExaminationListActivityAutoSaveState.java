/*
 * Copies the activity's latitude, longitude and city code into a Bundle and back, and the restore
 * sets a field to null when its key is absent.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.os.Bundle;

public class MedicalExaminationListActivityAutoSaveState {
  static void onSaveInstanceState(MedicalExaminationListActivity target, Bundle state) {
    state.putString("latitude", target.latitude);
    state.putString("longitude", target.longitude);
    state.putString("cityCode", target.cityCode);
  }

  static void onRestoreInstanceState(MedicalExaminationListActivity target, Bundle state) {
    target.latitude = state.getString("latitude");
    target.longitude = state.getString("longitude");
    target.cityCode = state.getString("cityCode");
  }
}
