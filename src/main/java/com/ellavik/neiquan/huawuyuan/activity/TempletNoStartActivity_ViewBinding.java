/*
 * Binds TempletNoStartActivity's back, title, complete and viewpager fields from the decor view,
 * and sends clicks on back and complete to target.onClick through debouncing listeners. unbind
 * nulls the fields and listeners, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TempletNoStartActivity_ViewBinding implements Unbinder {
  private TempletNoStartActivity target;

  private View titleBackView;

  /**
   * Kept so that unbind can detach the listener from the complete button.
   */
  private View titleCompleteView;

  @UiThread
  public TempletNoStartActivity_ViewBinding(TempletNoStartActivity target) {
    // Looks views up from the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempletNoStartActivity_ViewBinding(final TempletNoStartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Throws if title_complete is missing; the message names the complete field and the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewpager is looked up last and has no listener, since the activity sets its adapter and
    // transformer itself.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletNoStartActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.viewpager = null;

    // Removing the listeners stops the views from calling back into the activity once the fields
    // are cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
