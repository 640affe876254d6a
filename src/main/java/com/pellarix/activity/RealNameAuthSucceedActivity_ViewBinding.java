/*
 * Finds the real-name screen's title, two input fields, commit button and web view in the source
 * view and stores them in the activity's fields. Only the commit button gets a listener, so it is
 * the only view this binding keeps for itself. A missing id or a view of the wrong class makes the
 * constructor throw.
 */
package com.pellarix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellarix.R;
import com.pellarix.view.LimitEditText;

/**
 * Binds RealNameAuthSucceedActivity's annotated views and routes the commit button's clicks to
 * onClick(). unbind() undoes both.
 */
public class RealNameAuthSucceedActivity_ViewBinding<T extends RealNameAuthSucceedActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  @UiThread
  public RealNameAuthSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The name field must be the project's LimitEditText in the layout; a plain EditText there
    // fails the type check and throws.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", LimitEditText.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edtIdNumber, "field 'edtIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });

    target.wbIdCard = Utils.findRequiredViewAsType(source, R.id.wbIdCard, "field 'wbIdCard'", WebView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.edtName = null;
    target.edtIdNumber = null;
    target.btnCommit = null;
    target.wbIdCard = null;

    // The commit button is the only view with a listener to remove.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;


    // Clearing target last lets a repeated unbind be caught by the null check above.
    this.target = null;
  }
}
