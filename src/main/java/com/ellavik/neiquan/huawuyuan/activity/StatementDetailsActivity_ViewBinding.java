/*
 * Connects StatementDetailsActivity to its layout. It looks up the four annotated views, stores
 * them in the activity's fields, and sends clicks on the back and create buttons to the activity's
 * onClick. unbind undoes both steps.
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

public class StatementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so that a second unbind can be detected.
   */
  private StatementDetailsActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the create button has no
   * field in the activity.
   */
  private View backView;
  private View createStudyView;

  @UiThread
  public StatementDetailsActivity_ViewBinding(StatementDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementDetailsActivity_ViewBinding(final StatementDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Both clickable views forward through ButterKnife's debouncing listener, which drops rapid
    // repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.strXrecycleView = Utils.findRequiredViewAsType(source, R.id.strXrecyclerView, "field 'strXrecycleView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_creatstudy, "method 'onClick'");
    createStudyView = view;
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
    StatementDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.strXrecycleView = null;
    target.xrecyclerview = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    createStudyView.setOnClickListener(null);
    createStudyView = null;
  }
}
