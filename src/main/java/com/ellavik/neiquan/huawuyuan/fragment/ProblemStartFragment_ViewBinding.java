/*
 * Binds ProblemStartFragment's name, des, start and background views from the given root, routes
 * clicks on start to the fragment's onClick, and on unbind clears the fields and the click
 * listener.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ProblemStartFragment_ViewBinding implements Unbinder {
  private ProblemStartFragment target;

  private View startView;

  @UiThread
  public ProblemStartFragment_ViewBinding(final ProblemStartFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    View view;
    // start is looked up once and used both as the typed field and as the click target; the
    // description string names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    startView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemStartFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.des = null;
    target.start = null;
    target.background = null;

    // Removing the listener stops the view from calling into a fragment whose view fields are
    // already null.
    startView.setOnClickListener(null);
    startView = null;
  }
}
