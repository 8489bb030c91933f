/*
 * Binds TracerTwoActivity's fields to views found under a root view, and sends clicks on the back
 * image and the track button to the activity's onClick through debouncing listeners. The
 * constructor fills the fields and keeps both clickable views so that unbind can later remove
 * their listeners and null every bound field. unbind may run only once per binding.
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

public class TracerTwoActivity_ViewBinding implements Unbinder {
  private TracerTwoActivity target;

  private View view2131821321;

  private View view2131821078;

  @UiThread
  public TracerTwoActivity_ViewBinding(TracerTwoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TracerTwoActivity_ViewBinding(final TracerTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a bad layout fails here
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTirleWeo = Utils.findRequiredViewAsType(source, R.id.news_tirletwo, "field 'tvTirleWeo'", TextView.class);
    target.tvTitletwo = Utils.findRequiredViewAsType(source, R.id.news_titletwo, "field 'tvTitletwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tracktwo_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.tracktwo_btn, "field 'btn'", Button.class);
    view2131821078 = view;
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TracerTwoActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTirleWeo = null;
    target.tvTitletwo = null;
    target.btn = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821078.setOnClickListener(null);
    view2131821078 = null;
  }
}
