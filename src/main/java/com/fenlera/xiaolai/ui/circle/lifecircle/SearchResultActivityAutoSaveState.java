/*
 * Copies searchContent and userContentSelect into and out of a Bundle under keys named after the
 * fields. If the key is missing, the restored int falls back to getInt's default, 0.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class SearchResultActivityAutoSaveState{
     static void onSaveInstanceState(SearchResultActivity target,Bundle outState){
    outState.putString("searchContent",target.searchContent);
    outState.putInt("userContentSelect",target.userContentSelect);
    }
     static void onRestoreInstanceState(SearchResultActivity target,Bundle savedInstanceState){
    target.searchContent = savedInstanceState.getString("searchContent");
    target.userContentSelect = savedInstanceState.getInt("userContentSelect");
    }
    }
