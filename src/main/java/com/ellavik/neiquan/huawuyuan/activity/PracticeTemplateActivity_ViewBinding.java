/*
 * Binds PracticeTemplateActivity's annotated view fields to views in a layout and wires the back
 * button's click to its onClick. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor looks up each required id, casts the view to the field's type, and
 * fails if a view is missing. unbind clears every field and the click listener, and it may run
 * only once.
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

public class PracticeTemplateActivity_ViewBinding implements Unbinder {
  private PracticeTemplateActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View view2131821321;

  @UiThread
  public PracticeTemplateActivity_ViewBinding(PracticeTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTemplateActivity_ViewBinding(final PracticeTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view because it serves both the back field and the click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTemplateActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.xrecyclerview = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivRight = null;

    // Detaching the listener drops its reference to target.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
