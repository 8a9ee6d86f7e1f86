/*
 * Binds NotificationSettingActivity's three switches and its container on top of the bindings made
 * by BaseBarActivity_ViewBinding. Each field is looked up by id in the source view, the decor view
 * by default, and binding fails if a view is missing or has the wrong type.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;
import com.fenlera.xiaolai.util.switchbutton.SwitchButton;

public class NotificationSettingActivity_ViewBinding extends BaseBarActivity_ViewBinding {
	private NotificationSettingActivity target;

	@UiThread
	public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
		// The base class binds its own views first, before this class's fields are set.
		super(target, source);

		this.target = target;

		target.sbNotification = Utils.findRequiredViewAsType(source, R.id.sb_notification, "field 'sbNotification'", SwitchButton.class);
		target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
		target.sbVibration = Utils.findRequiredViewAsType(source, R.id.sb_vibration, "field 'sbVibration'", SwitchButton.class);
		target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		NotificationSettingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sbNotification = null;
		target.sbVoice = null;
		target.sbVibration = null;
		target.llLayout = null;

		// This class's fields are cleared before the base bindings are released; a second unbind
		// throws before it reaches the base.
		super.unbind();
	}
}
