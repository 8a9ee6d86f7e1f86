package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.os.Bundle;

/**
 * Copies the selection text and the entry flag into a Bundle under "tvIndustry" and
 * "isNoEnterprise" and reads them back. The text is a static field, so restoring it writes to the
 * class rather than to the instance.
 */
public class IndustryDirectionActivityAutoSaveState {
  static void onSaveInstanceState(IndustryDirectionActivity target, Bundle state) {
    state.putString("tvIndustry", IndustryDirectionActivity.tvIndustry);
    state.putInt("isNoEnterprise", target.isNoEnterprise);
  }

  static void onRestoreInstanceState(IndustryDirectionActivity target, Bundle state) {
    IndustryDirectionActivity.tvIndustry = state.getString("tvIndustry");
    target.isNoEnterprise = state.getInt("isNoEnterprise");
  }
}
