/*
 * Binds MyNotificationActivity's pull-to-refresh container and notification RecyclerView from the
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Binding fails at once if either view id is missing or holds a view of the wrong
 * type.
 */
package com.fenlera.xiaolai.ui.mynotification;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MyNotificationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private MyNotificationActivity target;

    @UiThread
    public MyNotificationActivity_ViewBinding(MyNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNotificationActivity_ViewBinding(MyNotificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
        target.rcvNotificationList = Utils.findRequiredViewAsType(source, R.id.rcv_notification_list, "field 'rcvNotificationList'", RecyclerView.class);
    }

    /**
     * unbind may run only once, because a second call finds target null and throws. The activity's
     * fields are cleared before the superclass unbinds its own.
     */
    @Override
    public void unbind() {
        MyNotificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.prlContent = null;
        target.rcvNotificationList = null;

        super.unbind();
    }
}
