/*
 * Butter Knife binding for one fan row. The constructor fills the holder's avatar, nickname,
 * company and follow-control fields from the row view, and unbind sets each back to null. Every
 * lookup is required, so a row layout that lacks one of these ids fails as soon as the holder is
 * bound, not later when a field is used.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class FansListFragment$FansAdapter$FansViewHolder_ViewBinding implements Unbinder {
    private FansListFragment.FansAdapter.FansViewHolder target;

    @UiThread
    public FansListFragment$FansAdapter$FansViewHolder_ViewBinding(FansListFragment.FansAdapter.FansViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundCornerImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.concernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'concernLayout'", ConcernLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansListFragment.FansAdapter.FansViewHolder target = this.target;
        // Unbinding twice throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.company = null;
        target.concernLayout = null;
    }
}
