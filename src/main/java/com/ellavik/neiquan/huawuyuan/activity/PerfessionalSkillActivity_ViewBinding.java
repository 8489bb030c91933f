/*
 * Connects PerfessionalSkillActivity's annotated fields and its click handler to views in its
 * layout. The constructor looks up each required view and casts it into the matching field. For
 * the five clickable views it installs a debouncing listener that forwards to target.onClick, and
 * it keeps those views so unbind can detach them. unbind may run only once; it clears the target's
 * view fields and all five listeners.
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

public class PerfessionalSkillActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private PerfessionalSkillActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its listener.
   */
  private View view2131821321;

  private View view2131822001;

  private View view2131822002;

  private View view2131821021;

  private View view2131821336;

  @UiThread
  public PerfessionalSkillActivity_ViewBinding(PerfessionalSkillActivity target) {
    // With no view given, lookups start at the activity's decor view, so binding must follow
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfessionalSkillActivity_ViewBinding(final PerfessionalSkillActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Every listener forwards to the single onClick, which switches on the view id; the debouncing
    // base ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etSkillName = Utils.findRequiredViewAsType(source, R.id.et_skill_name, "field 'etSkillName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_dotime, "field 'etDoTIme' and method 'onClick'");
    target.etDoTIme = Utils.castView(view, R.id.et_dotime, "field 'etDoTIme'", TextView.class);
    view2131822001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dotype, "field 'etDoType' and method 'onClick'");
    target.etDoType = Utils.castView(view, R.id.et_dotype, "field 'etDoType'", TextView.class);
    view2131822002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field in the activity, so it is kept only here for unbinding and
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821336 = view;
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
    PerfessionalSkillActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the finished activity and its
    // views.
    target.back = null;
    target.title = null;
    target.etSkillName = null;
    target.etDoTIme = null;
    target.etDoType = null;
    target.tvComplete = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822001.setOnClickListener(null);
    view2131822001 = null;
    view2131822002.setOnClickListener(null);
    view2131822002 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821336.setOnClickListener(null);
    view2131821336 = null;
  }
}
