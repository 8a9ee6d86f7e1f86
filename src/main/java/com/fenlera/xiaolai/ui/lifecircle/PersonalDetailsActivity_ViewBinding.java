package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.GradientTextView;
import com.hanter.xpulltorefresh.PullToRefreshLayout;

/**
 * Binds the profile header, the post list and the six tap targets of PersonalDetailsActivity.
 */
public class PersonalDetailsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PersonalDetailsActivity target;

  private View[] clickViews;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llPersonalBack = Utils.findRequiredViewAsType(source, R.id.ll_personal_back, "field 'llPersonalBack' and method 'onClick'", LinearLayout.class);
    target.ivReportShielding = Utils.findRequiredViewAsType(source, R.id.iv_report_shielding, "field 'ivReportShielding' and method 'onClick'", ImageView.class);
    target.rvPersonalDynamics = Utils.findRequiredViewAsType(source, R.id.rv_personal_dynamics, "field 'rvPersonalDynamics'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvDynamicsNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_num, "field 'tvDynamicsNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'", GradientTextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans' and method 'onClick'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'", LinearLayout.class);
    target.llDynamics = Utils.findRequiredViewAsType(source, R.id.ll_dynamics, "field 'llDynamics'", LinearLayout.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews' and method 'onClick'", ImageView.class);

    clickViews = new View[] {target.llPersonalBack, target.ivReportShielding, target.ivNews,
        target.btnFollow, target.llFans, target.llAttention};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPersonalBack = null;
    target.ivReportShielding = null;
    target.rvPersonalDynamics = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvSignature = null;
    target.tvDynamicsNum = null;
    target.tvFansNum = null;
    target.tvAttentionNum = null;
    target.ivHead = null;
    target.prlRefreshList = null;
    target.noData = null;
    target.progressBar = null;
    target.btnFollow = null;
    target.llFans = null;
    target.llAttention = null;
    target.llDynamics = null;
    target.ivNews = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
