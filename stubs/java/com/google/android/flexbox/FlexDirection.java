// Stand-in for FlexboxLayout (com.google.android.flexbox.FlexDirection): the main axis of a flex container.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
