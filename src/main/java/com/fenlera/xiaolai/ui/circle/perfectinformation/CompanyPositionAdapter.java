/*
 * Shows search results for either company names or position names and colours every place where
 * the typed query appears in each name. Before the list is shown, the caller supplies the rows
 * through setDataCompanyPosition and the query through setDataContent. It can register a click
 * listener with setOnItemClickListener. onBindViewHolder reads the row, picks the company or
 * position name by mType, and lowercases both the name and the query so matching ignores case. It
 * then adds a coloured span at each match. A row click reports the holder's layout position and
 * the same chosen name to the listener.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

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

    /**
     * The data list and the query are not copied; the adapter reads whatever list and string were
     * last passed in.
     */
    public static class SearchCompanyPositionAdapter extends RecyclerView.Adapter<ViewHodel> {
        private Context context;
        public OnItemClickListener mOnItemClickListener;//点击事件
        private List<CompanyPositionBean.DataListBean> mCompanyPositionList;
        private String mContent;
        private int mType = 0;//0岗位，1公司
        /**
         * These three fields are overwritten on every bind and only carry values between steps of
         * a single onBindViewHolder call.
         */
        private String companyPosition,lowerCompanyPosition,lowerContent;

        /**
         * 条目点击事件
         */
        interface OnItemClickListener {
            void onItemClick(int position, String company_position);
        }
        /**
         * mType is fixed here: 1 selects company names, and any other value selects position
         * names.
         */
        public SearchCompanyPositionAdapter(Context context,int mType) {
            this.context = context;
            this.mType = mType;
        }


        /**
         * A null listener is allowed; clicks are then ignored.
         */
        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }



        @Override
        public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_company, parent, false);
            ViewHodel viewHodel = new ViewHodel(itemView);
            return viewHodel;
        }

        @Override
        public void onBindViewHolder(final ViewHodel holder, int position) {
            // The item is captured as a final local so the click lambda below reports the name of
            // the row that was bound.
            final CompanyPositionBean.DataListBean itemCompanyPosition = getItemCompanyPosition(position);   //根据位置position取到详细名字

            if (mType == 1) {    //1公司
                companyPosition = itemCompanyPosition.getCompanyName();
            }else {  //0岗位
                companyPosition = itemCompanyPosition.getPositionName();
            }

            // Matching is done on lowercased copies, but the spans are applied to the
            // original-case text at the same offsets.
            lowerCompanyPosition = companyPosition.toLowerCase();//转换为小写
            lowerContent = mContent.toLowerCase();//转换为小写

            // Setting the text as SPANNABLE is what makes the cast to Spannable on the next line
            // valid.
            holder.tvItemCompany.setText(companyPosition, TextView.BufferType.SPANNABLE);//用不同字体颜色style并改变选中文字
            Spannable span = (Spannable) holder.tvItemCompany.getText();
            // Each offset where the whole query occurs starts a coloured span as long as the
            // query. Example: name "Java Dev", query "dev" matches at 5, so the span is 5..8 and
            // colours "Dev".
            for (int i=0;i<lowerCompanyPosition.length();i++) {
                // Every offset is tested, so overlapping matches each get their own span; for
                // example, query "aa" in "aaa" matches at 0 and at 1.
                if (lowerCompanyPosition.startsWith(lowerContent, i)) {
                    // The end is clamped to the text length so the span cannot overflow the
                    // displayed text.
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._fe7339)), i,
                            Math.min(i+lowerContent.length(), span.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // 点击时如果设置了回调，则回调
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The layout position is read at click time rather than captured at bind time,
                    // so it reflects the row's current place in the list.
                    int layoutPosition = holder.getLayoutPosition();
                    if (mType == 1) {
                        mOnItemClickListener.onItemClick(layoutPosition, itemCompanyPosition.getCompanyName());
                    }else {
                        mOnItemClickListener.onItemClick(layoutPosition, itemCompanyPosition.getPositionName());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // With no list set yet, the adapter reports zero rows and nothing is bound.
            return mCompanyPositionList == null ? 0 : mCompanyPositionList.size();
        }

        /**
         * This must be set before rows are bound, because every bind lowercases this string.
         */
        void setDataContent(String content) {
            mContent = content;
        }

        /**
         * The list is used by reference, so later changes to it need a notify call to show up.
         */
        void setDataCompanyPosition(List<CompanyPositionBean.DataListBean> companyPositionBeanList) {
            mCompanyPositionList = companyPositionBeanList;
        }

        CompanyPositionBean.DataListBean getItemCompanyPosition(int position) {
            return mCompanyPositionList == null ? null : mCompanyPositionList.get(position);
        }

    }

    /**
     * Holds the single name text view of a row; the view is looked up once, when the holder is
     * created.
     */
    static class ViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_company)
        TextView tvItemCompany;
        public ViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
