/*
 * Callback through which a tapped filter label's name and id are reported.
 */
package com.fenlera.xiaolai.ui.mall.comment;

public interface CommentsListListener {

    void onCheckLabels(String name, int id);

}
