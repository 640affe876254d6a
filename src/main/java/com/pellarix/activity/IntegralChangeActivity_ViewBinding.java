/*
 * Binds IntegralChangeActivity's fields to views looked up in the source view, and remembers the
 * four clickable views so their listeners can be removed later. Binding and unbinding are one
 * pair: the constructor must find every id or it throws, and unbind may run only once after it.
 * Each clickable view is fetched as a plain View, cast into the target's typed field and then
 * given a debounced listener that calls onClick(View).
 */
package com.pellarix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;

/**
 * Binds IntegralChangeActivity's views. Clicks from the rule, income/expense, more and exchange
 * texts all go to onClick(View).
 */
public class IntegralChangeActivity_ViewBinding<T extends IntegralChangeActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and its null value marks the binding as cleared.
   */
  protected T target;

  /**
   * These four are the views that carry listeners; the points text and the list are not kept,
   * because they get no listener to remove.
   */
  private View txtIntegralRuleView;
  private View txtBalanceOfPaymentsView;
  private View txtMoreView;
  private View txtIntegralExchangeView;

  /**
   * Must be called on the UI thread, because it reads the view tree and sets listeners.
   */
  @UiThread
  public IntegralChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, throwing with the quoted
    // field name if the layout's view is missing or of another type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txtIntegral, "field 'txtIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtIntegralRule, "field 'txtIntegralRule' and method 'onClick'");
    target.txtIntegralRule = Utils.castView(view, R.id.txtIntegralRule, "field 'txtIntegralRule'", TextView.class);
    txtIntegralRuleView = view;
    // The listener forwards the clicked view itself, so onClick tells the four texts apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.txtBalanceOfPayments, "field 'txtBalanceOfPayments' and method 'onClick'");
    target.txtBalanceOfPayments = Utils.castView(view, R.id.txtBalanceOfPayments, "field 'txtBalanceOfPayments'", TextView.class);
    txtBalanceOfPaymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.txtMore, "field 'txtMore' and method 'onClick'");
    target.txtMore = Utils.castView(view, R.id.txtMore, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.txtIntegralExchange, "field 'txtIntegralExchange' and method 'onClick'");
    target.txtIntegralExchange = Utils.castView(view, R.id.txtIntegralExchange, "field 'txtIntegralExchange'", TextView.class);
    txtIntegralExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list is bound last and has no click handler here.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'", PullToRefreshListView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when this binding was already cleared, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are nulled first, so the activity cannot use its views after unbind.
    target.headTitle = null;
    target.txtIntegral = null;
    target.txtIntegralRule = null;
    target.txtBalanceOfPayments = null;
    target.txtMore = null;
    target.txtIntegralExchange = null;
    target.pullToRefreshListView = null;

    // Each listener is cleared before its view reference is dropped, so no click can reach the
    // activity after unbind.
    txtIntegralRuleView.setOnClickListener(null);
    txtIntegralRuleView = null;
    txtBalanceOfPaymentsView.setOnClickListener(null);
    txtBalanceOfPaymentsView = null;
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtIntegralExchangeView.setOnClickListener(null);
    txtIntegralExchangeView = null;


    // Clearing target last also lets a second unbind be detected.
    this.target = null;
  }
}
