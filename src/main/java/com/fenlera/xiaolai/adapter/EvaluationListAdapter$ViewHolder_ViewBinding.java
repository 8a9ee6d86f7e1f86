/*
 * Binds the views of one evaluation row to the fields of EvaluationListAdapter.ViewHolder and
 * later releases them. ButterKnife.bind, called from the holder's constructor, creates this
 * binding. The constructor looks up each view by id in the inflated row and stores it in the
 * matching holder field. The binding keeps the holder as its target until unbind, which nulls
 * every field it filled and may run only once.
 */
package com.fenlera.xiaolai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.StarRatingView;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EvaluationListAdapter.ViewHolder target;

  /**
   * Every lookup is required. If an id is missing from the row layout, or the view has another
   * type, findRequiredViewAsType throws with the quoted field name in its message. The row layout
   * must therefore contain all sixteen ids with these types.
   */
  @UiThread
  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", RoundCornerImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_goods_specifications, "field 'tvGoodsSpecifications'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rbFine = Utils.findRequiredViewAsType(source, R.id.rb_fine, "field 'rbFine'", RadioButton.class);
    target.rbCommon = Utils.findRequiredViewAsType(source, R.id.rb_common, "field 'rbCommon'", RadioButton.class);
    target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_evaluation_content, "field 'etEvaluationContent'", EditText.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.rcImage = Utils.findRequiredViewAsType(source, R.id.rc_image, "field 'rcImage'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.srvRatable = Utils.findRequiredViewAsType(source, R.id.srv_ratable, "field 'srvRatable'", StarRatingView.class);
    target.srvDescribe = Utils.findRequiredViewAsType(source, R.id.srv_describe, "field 'srvDescribe'", StarRatingView.class);
    target.srvService = Utils.findRequiredViewAsType(source, R.id.srv_service, "field 'srvService'", StarRatingView.class);
    target.srvSpeed = Utils.findRequiredViewAsType(source, R.id.srv_speed, "field 'srvSpeed'", StarRatingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled. A second call then finds null
    // and throws IllegalStateException instead of touching the holder again.
    EvaluationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are all null, so any code that reads them later gets
    // null.
    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSpecifications = null;
    target.tvGoodsNum = null;
    target.rbFine = null;
    target.rbCommon = null;
    target.rbBad = null;
    target.etEvaluationContent = null;
    target.cbAnonymous = null;
    target.rcImage = null;
    target.rg = null;
    target.srvRatable = null;
    target.srvDescribe = null;
    target.srvService = null;
    target.srvSpeed = null;
  }
}
