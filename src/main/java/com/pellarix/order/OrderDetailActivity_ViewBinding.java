/*
 * Connects OrderDetailActivity's annotated fields to its layout views and sends clicks from six of
 * those views to a single onClick(View) on the activity. The constructor finds each view by id,
 * casts it to the field's type and assigns it to the target. For each clickable view it also keeps
 * the view in a private field and sets a debouncing listener. unbind nulls every target field,
 * detaches those six listeners and clears the target; any further unbind then throws.
 */
package com.pellarix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellarix.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind treats a null value here as a
   * repeated call.
   */
  protected T target;

  /**
   * These six references are kept apart from the target's fields so their listeners can still be
   * detached after those fields are nulled.
   */
  private View txtLookOrderHistoryView;
  private View btnCancelOrderView;
  private View btnTrackOrderView;
  private View btnCommentOrderView;
  private View btnAgainBuyOrderView;
  private View btnOneBuyAginView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception that names the field if the id is missing
    // from the layout or the view has a different type. A layout change that drops one of these
    // ids therefore fails at bind time, not later.
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.llayoutGoodslist = Utils.findRequiredViewAsType(source, R.id.llayoutGoodslist, "field 'llayoutGoodslist'", LinearLayout.class);
    target.llayoutReceiveMsg = Utils.findRequiredViewAsType(source, R.id.llayoutReceiveMsg, "field 'llayoutReceiveMsg'", LinearLayout.class);
    target.txtReceviePerson = Utils.findRequiredViewAsType(source, R.id.txtReceviePerson, "field 'txtReceviePerson'", TextView.class);
    target.txtReceivePhone = Utils.findRequiredViewAsType(source, R.id.txtReceivePhone, "field 'txtReceivePhone'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txtSendTime, "field 'txtSendTime'", TextView.class);
    target.txtSendAddress = Utils.findRequiredViewAsType(source, R.id.txtSendAddress, "field 'txtSendAddress'", TextView.class);
    target.txtRealAddr = Utils.findRequiredViewAsType(source, R.id.txtRealAddr, "field 'txtRealAddr'", TextView.class);
    target.txtRemarkMsg = Utils.findRequiredViewAsType(source, R.id.txtRemarkMsg, "field 'txtRemarkMsg'", TextView.class);
    target.txtPayMethod = Utils.findRequiredViewAsType(source, R.id.txtPayMethod, "field 'txtPayMethod'", TextView.class);
    target.txtDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txtDeliveryMethod, "field 'txtDeliveryMethod'", TextView.class);
    target.txtUploadOilMethod = Utils.findRequiredViewAsType(source, R.id.txtUploadOilMethod, "field 'txtUploadOilMethod'", TextView.class);
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txtTotalMoney, "field 'txtTotalMoney'", TextView.class);
    target.txtFavorableMoney = Utils.findRequiredViewAsType(source, R.id.txtFavorableMoney, "field 'txtFavorableMoney'", TextView.class);
    target.txtFreightMoney = Utils.findRequiredViewAsType(source, R.id.txtFreightMoney, "field 'txtFreightMoney'", TextView.class);
    target.txtShouldMoney = Utils.findRequiredViewAsType(source, R.id.txtShouldMoney, "field 'txtShouldMoney'", TextView.class);
    target.txtAlreadyMoney = Utils.findRequiredViewAsType(source, R.id.txtAlreadyMoney, "field 'txtAlreadyMoney'", TextView.class);
    // Clickable views are found in two steps. An untyped lookup comes first, and its error text
    // names both the field and the onClick method. A typed cast for the field follows, so one View
    // object serves as both the field and the listener's source.
    view = Utils.findRequiredView(source, R.id.txtLookOrderHistory, "field 'txtLookOrderHistory' and method 'onClick'");
    target.txtLookOrderHistory = Utils.castView(view, R.id.txtLookOrderHistory, "field 'txtLookOrderHistory'", TextView.class);
    txtLookOrderHistoryView = view;
    // Unlike CommentActivity's no-argument handler, each listener here passes the clicked view.
    // One onClick(View) therefore serves all six views and must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // This detail view gets no listener, so only txtLookOrderHistory reacts to clicks.
    target.txtLookOrderHistoryDetail = Utils.findRequiredViewAsType(source, R.id.txtLookOrderHistoryDetail, "field 'txtLookOrderHistoryDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // llayoutCancel, llayoutNotReceive and llayoutComment are bound between the buttons but get no
    // listeners. The activity holds them only as fields.
    target.llayoutCancel = Utils.findRequiredViewAsType(source, R.id.llayoutCancel, "field 'llayoutCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTrackOrder, "field 'btnTrackOrder' and method 'onClick'");
    target.btnTrackOrder = Utils.castView(view, R.id.btnTrackOrder, "field 'btnTrackOrder'", Button.class);
    btnTrackOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llayoutNotReceive = Utils.findRequiredViewAsType(source, R.id.llayoutNotReceive, "field 'llayoutNotReceive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCommentOrder, "field 'btnCommentOrder' and method 'onClick'");
    target.btnCommentOrder = Utils.castView(view, R.id.btnCommentOrder, "field 'btnCommentOrder'", Button.class);
    btnCommentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // btnAgainBuyOrder and btnOneBuyAgin are separate buttons with separate listeners, though both
    // call the same onClick.
    view = Utils.findRequiredView(source, R.id.btnAgainBuyOrder, "field 'btnAgainBuyOrder' and method 'onClick'");
    target.btnAgainBuyOrder = Utils.castView(view, R.id.btnAgainBuyOrder, "field 'btnAgainBuyOrder'", Button.class);
    btnAgainBuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llayoutComment = Utils.findRequiredViewAsType(source, R.id.llayoutComment, "field 'llayoutComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnOneBuyAgin, "field 'btnOneBuyAgin' and method 'onClick'");
    target.btnOneBuyAgin = Utils.castView(view, R.id.btnOneBuyAgin, "field 'btnOneBuyAgin'", Button.class);
    btnOneBuyAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.rllayoutOneBuyAgain = Utils.findRequiredViewAsType(source, R.id.rllayoutOneBuyAgain, "field 'rllayoutOneBuyAgain'", RelativeLayout.class);
    // This view is looked up with findRequiredView and no type, so it is assigned as a plain View
    // with no cast check.
    target.viewButtomButtonParent = Utils.findRequiredView(source, R.id.viewButtomButtonParent, "field 'viewButtomButtonParent'");
    target.llayoutButtomButtonParent = Utils.findRequiredViewAsType(source, R.id.llayoutButtomButtonParent, "field 'llayoutButtomButtonParent'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Failing here, instead of returning quietly, means a double unbind cannot pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, any use of them in the activity sees null, and the binding no
    // longer holds its views through them.
    target.head_title = null;
    target.llayoutGoodslist = null;
    target.llayoutReceiveMsg = null;
    target.txtReceviePerson = null;
    target.txtReceivePhone = null;
    target.txtSendTime = null;
    target.txtSendAddress = null;
    target.txtRealAddr = null;
    target.txtRemarkMsg = null;
    target.txtPayMethod = null;
    target.txtDeliveryMethod = null;
    target.txtUploadOilMethod = null;
    target.txtTotalMoney = null;
    target.txtFavorableMoney = null;
    target.txtFreightMoney = null;
    target.txtShouldMoney = null;
    target.txtAlreadyMoney = null;
    target.txtLookOrderHistory = null;
    target.txtLookOrderHistoryDetail = null;
    target.btnCancelOrder = null;
    target.llayoutCancel = null;
    target.btnTrackOrder = null;
    target.llayoutNotReceive = null;
    target.btnCommentOrder = null;
    target.btnAgainBuyOrder = null;
    target.llayoutComment = null;
    target.btnOneBuyAgin = null;
    target.rllayoutOneBuyAgain = null;
    target.viewButtomButtonParent = null;
    target.llayoutButtomButtonParent = null;
    target.scrollview = null;

    // Listeners are removed through the saved views, not the target fields, because those fields
    // were just set to null.
    txtLookOrderHistoryView.setOnClickListener(null);
    txtLookOrderHistoryView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnTrackOrderView.setOnClickListener(null);
    btnTrackOrderView = null;
    btnCommentOrderView.setOnClickListener(null);
    btnCommentOrderView = null;
    btnAgainBuyOrderView.setOnClickListener(null);
    btnAgainBuyOrderView = null;
    btnOneBuyAginView.setOnClickListener(null);
    btnOneBuyAginView = null;


    // Clearing target last marks the binding as released for the null check at the start of
    // unbind.
    this.target = null;
  }
}
