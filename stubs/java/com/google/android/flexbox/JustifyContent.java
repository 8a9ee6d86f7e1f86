// Stand-in for FlexboxLayout (com.google.android.flexbox.JustifyContent): how items are placed along a line.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
