/*
 * Copies the two static industry strings and isEnterprise into a Bundle under fixed keys and reads
 * them back, so the activity's selection context survives recreation. Save and restore must use
 * the same keys.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.os.Bundle;

public class MoreIndustryActivityAutoSaveState {
  static void onSaveInstanceState(MoreIndustryActivity target, Bundle bundle) {
    bundle.putString("tvMoreIndustry", MoreIndustryActivity.tvMoreIndustry);
    bundle.putString("tvIndustryName", MoreIndustryActivity.tvIndustryName);
    bundle.putInt("isEnterprise", target.isEnterprise);
  }

  static void onRestoreInstanceState(MoreIndustryActivity target, Bundle bundle) {
    MoreIndustryActivity.tvMoreIndustry = bundle.getString("tvMoreIndustry");
    MoreIndustryActivity.tvIndustryName = bundle.getString("tvIndustryName");
    target.isEnterprise = bundle.getInt("isEnterprise");
  }
}
