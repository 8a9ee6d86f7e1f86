/*
 * Shows search results for companies or positions in a RecyclerView and colours every occurrence
 * of the typed keyword in each row. The caller sets the keyword and the list, and rows are then
 * bound. The type passed at construction decides whether a row shows the company name or the
 * position name. A click reports the row's position and that same name to the registered listener.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CompanyPositionBean;

import java.util.List;

public class CompanyPositionAdapter {

    public static class SearchCompanyPositionAdapter extends RecyclerView.Adapter<ViewHodel> {
        private Context context;
        private List<CompanyPositionBean.DataListBean> mCompanyPositionList;
        /**
         * Scratch values for the row being bound. Each bind overwrites them, so they hold only the
         * latest row's values.
         */
        private String companyPosition;
        private String lowerCompanyPosition;
        private String lowerContent;
        private String mContent;
        /**
         * 1 selects company names and any other value selects position names, both for display and
         * for the click callback.
         */
        private int mType = 0;


        public OnItemClickListener mOnItemClickListener;

        interface OnItemClickListener {
            void onItemClick(int position, String itemContent);

        }


        public SearchCompanyPositionAdapter(Context context, int type) {
            this.context = context;
            this.mType = type;

        }

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHodel(LayoutInflater.from(context)
                    .inflate(R.layout.item_company, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHodel holder, int position) {
            final CompanyPositionBean.DataListBean item = getItemCompanyPosition(position);
            if (mType == 1) {
                companyPosition = item.getCompanyName();
            } else {
                companyPosition = item.getPositionName();
            }
            lowerCompanyPosition = companyPosition.toLowerCase();//强制字符串转为小写
            lowerContent = mContent.toLowerCase();//强制 关键字转为小写，方便比较之后使其高亮
            // The text is set once, then every position where the keyword occurs is coloured.
            holder.tvItemCompany.setText(companyPosition, TextView.BufferType.SPANNABLE);
            // Every index is checked, so overlapping hits are all coloured. For example, text
            // "Android Dev" with keyword "d" matches at 2, 6 and 8. An empty keyword matches every
            // index, but each span is zero length.
            for (int i = 0; i < lowerCompanyPosition.length(); i++) {
                if (lowerCompanyPosition.startsWith(lowerContent, i)) {
                    Spannable span = (Spannable) holder.tvItemCompany.getText();
                    // The end is capped at the shown text's length, which can differ from the
                    // lower-cased copy the match was found in.
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._fe7339)), i, (Math.min(lowerContent
                            .length() + i, span.length())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so it reflects where the row sits then.
                    // The name comes from the item captured when the row was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    if (mType == 1) {
                        mOnItemClickListener.onItemClick(layoutPosition, item.getCompanyName());
                    } else {
                        mOnItemClickListener.onItemClick(layoutPosition, item.getPositionName());
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return mCompanyPositionList == null ? 0 : mCompanyPositionList.size();
        }

        /**
         * Neither setter notifies the RecyclerView, so the new keyword or list shows on the next
         * bind.
         */
        void setDataContent(String content) {
            mContent = content;
        }

        void setDataCompanyPosition(List<CompanyPositionBean.DataListBean> companyPositionBean) {
            mCompanyPositionList = companyPositionBean;
        }

        /**
         * 获取条目
         *  index 位置
         */
        CompanyPositionBean.DataListBean getItemCompanyPosition(int index) {
            // Returns null before a list is set. An index out of range throws from the list.
            if (mCompanyPositionList == null) {
                return null;
            }
            return mCompanyPositionList.get(index);
        }
    }

    static class ViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_company)
        TextView tvItemCompany;

        public ViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
