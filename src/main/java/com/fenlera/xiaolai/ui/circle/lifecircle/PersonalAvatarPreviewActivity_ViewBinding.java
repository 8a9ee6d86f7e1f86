/*
 * Connects PersonalAvatarPreviewActivity to its views through ButterKnife: it finds fl_container
 * for mFlContainer and routes ib_download clicks to target.onClick, on top of the base activity
 * binding. unbind undoes these in reverse, removing the click listener before handing off to the
 * base class.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PersonalAvatarPreviewActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private PersonalAvatarPreviewActivity target;

    private View ibDownloadView;

    @UiThread
    public PersonalAvatarPreviewActivity_ViewBinding(PersonalAvatarPreviewActivity target) {
        // Uses the window's decor view as root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalAvatarPreviewActivity_ViewBinding(final PersonalAvatarPreviewActivity target, View source) {
        // The base binding runs first, so fields inherited from MVPBaseActivity are bound before
        // this class's own.
        super(target, source);

        this.target = target;

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_download, "method 'onClick'");
        // Kept so unbind can remove the listener it sets here.
        ibDownloadView = view;
        // The debouncing listener filters rapid repeated taps so onClick does not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalAvatarPreviewActivity target = this.target;
        // Target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;

        ibDownloadView.setOnClickListener(null);
        ibDownloadView = null;

        // The base class is unbound last, after this class's own fields and listener are cleared.
        super.unbind();
    }
}
