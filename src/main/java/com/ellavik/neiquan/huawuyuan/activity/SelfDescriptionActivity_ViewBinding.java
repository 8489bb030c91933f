/*
 * Connects a SelfDescriptionActivity's views to its fields and routes back and save taps to
 * target.onClick. The one-argument constructor roots the lookups at the window's decor view. The
 * two-argument constructor binds the back icon, title, editor and count label, and attaches
 * debounced listeners to title_back and btn_save. unbind nulls the four fields and detaches both
 * listeners, and it may run only once.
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

public class SelfDescriptionActivity_ViewBinding implements Unbinder {
  private SelfDescriptionActivity target;

  /**
   * Retained only so unbind can remove the listener from the back icon.
   */
  private View viewTitleBack;

  /**
   * The save button has no field on the activity, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View viewBtnSave;

  @UiThread
  public SelfDescriptionActivity_ViewBinding(SelfDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfDescriptionActivity_ViewBinding(final SelfDescriptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLenth = Utils.findRequiredViewAsType(source, R.id.tv_contentlenth, "field 'tvContentLenth'", TextView.class);
    // Looked up only for its click, with no cast and no assignment to the target, because the
    // activity declares no field for btn_save.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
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
    SelfDescriptionActivity target = this.target;
    // Guards against a double unbind; the target is cleared first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etContent = null;
    target.tvContentLenth = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
