/*
 * Wires the activity's annotated fields to views found by id in the given source view, and keeps
 * each clickable view so that unbind can detach its listener. The constructor runs once, after the
 * activity's layout is in place, because findRequiredView throws when an id is missing from
 * source. unbind then nulls the fields and listeners, and it throws if it is called a second time.
 */
package com.pellarix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;

/**
 * Binds BalanceOfPaymentsActivity's views. Clicks from the calendar text and the three filter boxes
 * all go to onClick(View).
 */
public class BalanceOfPaymentsActivity_ViewBinding<T extends BalanceOfPaymentsActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind uses that to detect the repeat.
   */
  protected T target;

  /**
   * These views are held apart from the target's fields so that unbind can still reach them to
   * clear their listeners after it has nulled those fields.
   */
  private View txtCalenderView;
  private View cbxAllView;
  private View cbxRecieveView;
  private View cbxZhiView;

  @UiThread
  public BalanceOfPaymentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance receives both the typed field and the
    // listener.
    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCalender, "field 'txtCalender' and method 'onClick'");
    target.txtCalender = Utils.castView(view, R.id.txtCalender, "field 'txtCalender'", TextView.class);
    txtCalenderView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread's
    // next pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cbxAll, "field 'cbxAll' and method 'onClick'");
    target.cbxAll = Utils.castView(view, R.id.cbxAll, "field 'cbxAll'", CheckBox.class);
    cbxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cbxRecieve, "field 'cbxRecieve' and method 'onClick'");
    target.cbxRecieve = Utils.castView(view, R.id.cbxRecieve, "field 'cbxRecieve'", CheckBox.class);
    cbxRecieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cbxZhi, "field 'cbxZhi' and method 'onClick'");
    target.cbxZhi = Utils.castView(view, R.id.cbxZhi, "field 'cbxZhi'", CheckBox.class);
    cbxZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list takes no click binding, so only its field is set.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'", PullToRefreshListView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind has already cleared target, so a second call would null the listener views again and
    // is refused instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.txtCalender = null;
    target.cbxAll = null;
    target.cbxRecieve = null;
    target.cbxZhi = null;
    target.pullToRefreshListView = null;

    // Clearing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    txtCalenderView.setOnClickListener(null);
    txtCalenderView = null;
    cbxAllView.setOnClickListener(null);
    cbxAllView = null;
    cbxRecieveView.setOnClickListener(null);
    cbxRecieveView = null;
    cbxZhiView.setOnClickListener(null);
    cbxZhiView = null;


    this.target = null;
  }
}
