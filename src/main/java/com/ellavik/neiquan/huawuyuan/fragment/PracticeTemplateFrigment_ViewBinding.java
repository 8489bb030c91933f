/*
 * Binds PracticeTemplateFrigment's xrecyclerview field to the RecyclerView with id xrecyclerview
 * in the given root; unbind nulls it, and a second unbind throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PracticeTemplateFrigment_ViewBinding implements Unbinder {
  private PracticeTemplateFrigment target;

  @UiThread
  public PracticeTemplateFrigment_ViewBinding(PracticeTemplateFrigment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RecyclerView.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTemplateFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
