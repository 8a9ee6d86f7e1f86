// Stand-in for FlexboxLayout (com.google.android.flexbox.FlexLine): one laid-out row of a FlexboxLayoutManager.
package com.google.android.flexbox;

public class FlexLine {
    int mItemCount;

    public int getItemCountNotGone() {
        return mItemCount;
    }
}
