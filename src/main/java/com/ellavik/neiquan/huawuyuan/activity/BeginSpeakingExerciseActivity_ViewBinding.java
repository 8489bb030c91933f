/*
 * Binds the views and click handling of BeginSpeakingExerciseActivity for ButterKnife. The
 * constructor looks up the back, title, settings icon, content and start views in the source view
 * and stores them in the activity's fields. It also sends clicks on back, the settings icon and
 * start to the activity's onClick. unbind clears those fields and listeners and may run only once
 * per binding.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class BeginSpeakingExerciseActivity_ViewBinding implements Unbinder {
  private BeginSpeakingExerciseActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view7f110309;

  private View view7f1106d9;

  private View view7f110516;

  @UiThread
  public BeginSpeakingExerciseActivity_ViewBinding(BeginSpeakingExerciseActivity target) {
    // With no source view given, lookups start from the window's decor view, so the layout must
    // already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginSpeakingExerciseActivity_ViewBinding(final BeginSpeakingExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    // The debouncing listener forwards the click to target.onClick, where the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f1106d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f110516 = view;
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
    BeginSpeakingExerciseActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tvContent = null;
    target.tvStart = null;

    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f1106d9.setOnClickListener(null);
    view7f1106d9 = null;
    view7f110516.setOnClickListener(null);
    view7f110516 = null;
  }
}
