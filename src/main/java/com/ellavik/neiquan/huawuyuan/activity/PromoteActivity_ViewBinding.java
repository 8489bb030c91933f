/*
 * Connects PromoteActivity's view fields and click handler to the inflated layout, and removes
 * them again. The constructor finds each required view by id in source and casts it into the
 * matching target field. For the back icon, the back text and the complete button, it also keeps
 * the view and attaches a debouncing listener that forwards to target.onClick. unbind clears the
 * fields and listeners and may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PromoteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PromoteActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  private View viewTitleBackTv;

  /**
   * Uses the activity's decor view as the root to search, so it must run after setContentView.
   */
  @UiThread
  public PromoteActivity_ViewBinding(PromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteActivity_ViewBinding(final PromoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.title_back_tv, "field 'tvBack'", TextView.class);
    viewTitleBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.title = null;
    target.complete = null;
    target.notice = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleBackTv.setOnClickListener(null);
    viewTitleBackTv = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
  }
}
