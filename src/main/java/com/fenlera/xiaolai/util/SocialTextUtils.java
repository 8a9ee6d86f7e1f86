/*
 * Joins a company name and a position into one string and shows it in a TextView, hiding the view
 * when the result is empty.
 */
package com.fenlera.xiaolai.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class SocialTextUtils {
  private static final String KEY_DIVIDER_COMPANY_NULL = "";
  private static final String KEY_DIVIDER_COMPANY_POINT = ".";

  public interface ICompany {
    String getCompanyName();

    String getPositionName();
  }

  public static String getFullCompany(String companyName, String positionTitle) {
    // Null parts become empty strings, and the two are joined with no separator. For example,
    // "Acme" and "Engineer" give "AcmeEngineer", while two nulls give "".
    final String _name = companyName == null ? "" : companyName;
    final String _title = positionTitle == null ? "" : positionTitle;
    return TextUtils.concat(_name,_title).toString();
  }

  public static String getFullCompany(ICompany company) {
    return getFullCompany(company.getCompanyName(), company.getPositionName());
  }

  public static void showFullCompany(TextView target, ICompany company) {
    final String full = getFullCompany(company);
    // The text is set even when the view is hidden, so making the view visible later shows the
    // current value.
    target.setVisibility(TextUtils.isEmpty(full) ? View.GONE : View.VISIBLE);
    target.setText(full);
  }
}
