/*
 * Holds the full suggestion list and a shown subset. The filter builds the subset from the entries
 * that start with the typed text, and the adapter methods read only the subset. mAllData is the
 * caller's own list, while mShowData starts as a copy and is replaced whole on each published
 * result.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView that keep only the entries starting with the typed text
 * (the platform ArrayAdapter also matches word starts inside an entry).
 */
public class AutoStartWithAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    private final List<String> mAllData;
    private List<String> mShowData;
    private Filter mFilter;

    public AutoStartWithAdapter(Context context, List<String> data) {
        mContext = context;
        mAllData = data;
        mShowData = new ArrayList<>(data);
    }

    @Override
    public int getCount() {
        return mShowData.size();
    }

    @Override
    public String getItem(int position) {
        return mShowData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform dropdown row is a single text view, which the cast below relies on.
            // Recycled rows are reused as they are.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so the view keeps one filter.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence prefix) {
                    List<String> values = new ArrayList<>();
                    for (String s : mAllData) {
                        // A null prefix, as when the text is cleared, keeps every entry. The match
                        // is case-sensitive, so "ab" does not match "Abc".
                        if (prefix == null || s.startsWith(prefix.toString())) {
                            values.add(s);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = values;
                    results.count = values.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Filter delivers results on the UI thread, so the shown list changes only on
                    // the thread that reads it.
                    mShowData = (List<String>) results.values;
                    // No matches marks the data invalid instead of changed.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
