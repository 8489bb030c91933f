/*
 * Connects ProblemResultActivity's annotated fields to its layout and sends clicks on the back and
 * description views to onClick. The submit and title views are looked up and cast without a
 * listener, so the submit field is bound and can be hidden by the activity. unbind nulls every
 * bound field and removes both click listeners; a second call throws IllegalStateException because
 * the target is already cleared.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ProblemResultActivity_ViewBinding implements Unbinder {
  private ProblemResultActivity target;

  /**
   * Kept so unbind can detach the back view's listener; view2131821021 does the same for the
   * description view.
   */
  private View view2131821321;

  private View view2131821021;

  @UiThread
  public ProblemResultActivity_ViewBinding(ProblemResultActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemResultActivity_ViewBinding(final ProblemResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // findRequiredViewAsType finds and casts in one step, and fails when the id is absent or the
    // view is of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_complete' and method 'onClick'");
    target.title_complete = Utils.castView(view, R.id.title_complete, "field 'title_complete'", ImageView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.submit = null;
    target.title_complete = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
