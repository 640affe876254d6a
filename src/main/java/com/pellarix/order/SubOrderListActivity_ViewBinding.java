/*
 * The constructor looks up three views in the source view by id and stores each in a field of the
 * target activity. unbind nulls those fields and drops the target, so the constructor must run
 * first and unbind at most once.
 */
package com.pellarix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;

/**
 * Binds SubOrderListActivity's title, list and empty view.
 */
public class SubOrderListActivity_ViewBinding<T extends SubOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.listviewOrderListView = Utils.findRequiredViewAsType(source, R.id.listviewOrderListView, "field 'listviewOrderListView'", PullToRefreshListView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so unbind must be called only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.listviewOrderListView = null;
    target.viewEmpty = null;

    // Dropping the target reference lets the activity be released and marks this binding as
    // cleared.
    this.target = null;
  }
}
