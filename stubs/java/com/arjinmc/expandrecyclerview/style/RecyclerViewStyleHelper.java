// Stand-in for ExpandRecyclerView (com.arjinmc.expandrecyclerview.style.RecyclerViewStyleHelper): sets a RecyclerView's layout.
package com.arjinmc.expandrecyclerview.style;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewStyleHelper {
    public static void toGridView(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
