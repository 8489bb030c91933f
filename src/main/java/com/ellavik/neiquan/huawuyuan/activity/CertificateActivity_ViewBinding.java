/*
 * Connects CertificateActivity's annotated fields and click handler to the views of its layout,
 * and later detaches them. The constructor finds each required view by id under a root view, casts
 * it to the field's type and stores it on the target. The back, complete and save views also get a
 * debounced click listener that forwards to target.onClick. unbind reverses this by nulling the
 * target's fields and removing the listeners; a second call throws IllegalStateException.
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

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * Kept so unbind can remove their click listeners. The save button has no field on the activity,
   * so this is its only reference.
   */
  private View titleBackView;
  private View titleCompleteView;
  private View saveView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the window's decor view as the root, so views are found only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The text names the field and
    // method for that error message.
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
    target.etCertificateName = Utils.findRequiredViewAsType(source, R.id.et_certificate_name, "field 'etCertificateName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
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
    CertificateActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etCertificateName = null;
    target.tvComplete = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
