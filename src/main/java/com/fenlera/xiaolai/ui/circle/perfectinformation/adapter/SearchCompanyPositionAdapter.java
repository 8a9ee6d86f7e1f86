/*
 * Shows company or position names as list rows and colors each occurrence of the search text in
 * every row. The constructor's type picks which name field is displayed. setDataContent supplies
 * the search text that convert reads while binding, so it must be set before rows are bound.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.adapter;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.CompanyPositionBean;

public class SearchCompanyPositionAdapter extends
    BaseQuickAdapter<CompanyPositionBean, BaseExtendViewHolder> {

  private int mType = 0; //1:公司名，其他:职位
  private String mContent;


  public SearchCompanyPositionAdapter(int type) {
    super(R.layout.item_company);
    mType = type;
  }

  @Override
  protected void convert(BaseExtendViewHolder baseExtendViewHolder,
      CompanyPositionBean object) {
    String data;
    if (mType == 1) {
      data = object.getCompanyName();
    } else {
      data = object.getPositionName();
    }
    // Both strings are lowercased so matching ignores case, while the row still shows the name in
    // its original case.
    String aData = data.toLowerCase();
    String aContent = mContent.toLowerCase();

    TextView textView = baseExtendViewHolder.<TextView>getView(R.id.tv_item_company);
    // Setting the text as SPANNABLE makes getText return a Spannable, so the cast below holds and
    // spans are added in place.
    textView.setText(data, TextView.BufferType.SPANNABLE);
    Spannable spannable = (Spannable) textView.getText();
    // Every start index is tested, so overlapping matches each get a span: for "aaa" with key
    // "aa", spans cover 0–2 and 1–3.
    for (int i = 0; i < aData.length() && aContent.length() > 0; i++) {
      //简单循环整理出相同的字符
      // The bound keeps the span end inside the text. For "manager" (7 chars) and key "ag" (2), i
      // can be at most 5.
      if (i + aContent.length() <= aData.length() && aData.startsWith(aContent, i)) {
        spannable.setSpan(
            new ForegroundColorSpan(mContext.getResources().getColor(R.color._fe7339)), i,
            i + aContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  public void setDataContent(String content) {
    mContent = content;
  }
}
