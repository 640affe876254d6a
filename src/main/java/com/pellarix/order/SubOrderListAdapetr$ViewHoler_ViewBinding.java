/*
 * Fills the twelve view fields of a SubOrderListAdapetr.ViewHoler from a row view by resource id,
 * and clears them again. The constructor resolves each id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or not of the expected type,
 * so the row layout must hold every id. unbind nulls the same fields and then the stored target,
 * so one binding can be cleared only once.
 */
package com.pellarix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellarix.R;

public class SubOrderListAdapetr$ViewHoler_ViewBinding<T extends SubOrderListAdapetr.ViewHoler> implements Unbinder {
  /**
   * Holder being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public SubOrderListAdapetr$ViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only names the field in the exception message when the lookup
    // fails.
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", TextView.class);
    target.txtDeliveryNum = Utils.findRequiredViewAsType(source, R.id.txtDeliveryNum, "field 'txtDeliveryNum'", TextView.class);
    target.txtOilCarNumber = Utils.findRequiredViewAsType(source, R.id.txtOilCarNumber, "field 'txtOilCarNumber'", TextView.class);
    target.txtSuperCarGo = Utils.findRequiredViewAsType(source, R.id.txtSuperCarGo, "field 'txtSuperCarGo'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.llayoutFuncion = Utils.findRequiredViewAsType(source, R.id.llayoutFuncion, "field 'llayoutFuncion'", LinearLayout.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    target.btnTrackOrder = Utils.findRequiredViewAsType(source, R.id.btnTrackOrder, "field 'btnTrackOrder'", Button.class);
    target.btnCommentOrder = Utils.findRequiredViewAsType(source, R.id.btnCommentOrder, "field 'btnCommentOrder'", Button.class);
    target.btnAgainBuyOrder = Utils.findRequiredViewAsType(source, R.id.btnAgainBuyOrder, "field 'btnAgainBuyOrder'", Button.class);
    target.igvFinishOrder = Utils.findRequiredViewAsType(source, R.id.igvFinishOrder, "field 'igvFinishOrder'", ImageView.class);
    target.igvCancelOrder = Utils.findRequiredViewAsType(source, R.id.igvCancelOrder, "field 'igvCancelOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtOrderNumber = null;
    target.txtDeliveryNum = null;
    target.txtOilCarNumber = null;
    target.txtSuperCarGo = null;
    target.txtPhone = null;
    target.llayoutFuncion = null;
    target.btnCancelOrder = null;
    target.btnTrackOrder = null;
    target.btnCommentOrder = null;
    target.btnAgainBuyOrder = null;
    target.igvFinishOrder = null;
    target.igvCancelOrder = null;

    // Dropping the reference lets the holder be released and arms the check above.
    this.target = null;
  }
}
