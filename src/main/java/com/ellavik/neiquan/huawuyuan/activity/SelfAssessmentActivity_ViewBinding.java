/*
 * Connects a SelfAssessmentActivity's views to its fields and routes their clicks, then undoes
 * that on request. The one-argument constructor uses the window's decor view as the root and hands
 * off to the two-argument one. That one looks up four views by id, stores them on the target, and
 * sends clicks on the complete text and the start button to target.onClick. unbind clears those
 * fields and listeners and can run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SelfAssessmentActivity_ViewBinding implements Unbinder {
  private SelfAssessmentActivity target;

  /**
   * Kept so unbind can detach the click listener set on the title_complete view.
   */
  private View viewTitleComplete;

  private View viewStartSelfBtn;

  @UiThread
  public SelfAssessmentActivity_ViewBinding(SelfAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAssessmentActivity_ViewBinding(final SelfAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast; the
    // description string names both in any lookup failure message.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    viewTitleComplete = view;
    // DebouncingOnClickListener suppresses a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startself_btn, "field 'btn_start' and method 'onClick'");
    target.btn_start = Utils.castView(view, R.id.startself_btn, "field 'btn_start'", Button.class);
    viewStartSelfBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAssessmentActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer holds the activity, even before the field resets
    // below finish.
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.btn_start = null;

    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewStartSelfBtn.setOnClickListener(null);
    viewStartSelfBtn = null;
  }
}
