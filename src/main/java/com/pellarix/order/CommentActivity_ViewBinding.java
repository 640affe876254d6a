/*
 * Connects CommentActivity's annotated view fields to the views in its layout and routes
 * commit-button clicks to its no-argument onClick. The constructor looks up each view by id and
 * stores it on the target. unbind reverses this by nulling those fields and detaching the click
 * listener, and it can succeed only once.
 */
package com.pellarix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellarix.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Null here means the bindings are
   * already gone.
   */
  protected T target;

  private View btnCommitButtonView;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.llayoutGoodslist = Utils.findRequiredViewAsType(source, R.id.llayoutGoodslist, "field 'llayoutGoodslist'", LinearLayout.class);
    target.rtbContribution = Utils.findRequiredViewAsType(source, R.id.rtbContribution, "field 'rtbContribution'", RatingBar.class);
    target.rtbProductQuality = Utils.findRequiredViewAsType(source, R.id.rtbProductQuality, "field 'rtbProductQuality'", RatingBar.class);
    target.rtbProductDescribe = Utils.findRequiredViewAsType(source, R.id.rtbProductDescribe, "field 'rtbProductDescribe'", RatingBar.class);
    target.edtCommentRemark = Utils.findRequiredViewAsType(source, R.id.edtCommentRemark, "field 'edtCommentRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommitButton, "field 'btnCommitButton' and method 'onClick'");
    target.btnCommitButton = Utils.castView(view, R.id.btnCommitButton, "field 'btnCommitButton'", Button.class);
    // The button is kept separately so unbind can still remove its listener after the target's
    // field has been nulled.
    btnCommitButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a quick double tap sends one comment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears the target reference as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.llayoutGoodslist = null;
    target.rtbContribution = null;
    target.rtbProductQuality = null;
    target.rtbProductDescribe = null;
    target.edtCommentRemark = null;
    target.btnCommitButton = null;

    btnCommitButtonView.setOnClickListener(null);
    btnCommitButtonView = null;


    this.target = null;
  }
}
