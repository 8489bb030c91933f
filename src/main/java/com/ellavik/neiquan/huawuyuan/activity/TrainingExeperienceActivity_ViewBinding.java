/*
 * Connects TrainingExeperienceActivity's annotated fields and click handler to views found under a
 * source view, by default the window's decor view. Each required view is looked up by id and cast
 * to its field type, and the back, title action, both date and save views get a
 * DebouncingOnClickListener that forwards to target.onClick. Those clickable views are kept in
 * fields so unbind can detach their listeners, after it has cleared every bound field; a second
 * unbind throws.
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

public class TrainingExeperienceActivity_ViewBinding implements Unbinder {
  private TrainingExeperienceActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131822109;

  private View view2131822110;

  private View view2131821321;

  private View view2131821336;

  private View view2131821021;

  @UiThread
  public TrainingExeperienceActivity_ViewBinding(TrainingExeperienceActivity target) {
    // Searches the whole window, so the content view must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingExeperienceActivity_ViewBinding(final TrainingExeperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821336 = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, limiting repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etTraingName = Utils.findRequiredViewAsType(source, R.id.et_traingName, "field 'etTraingName'", EditText.class);
    target.etTraingContent = Utils.findRequiredViewAsType(source, R.id.et_traingContent, "field 'etTraingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_starttime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_starttime, "field 'etStartTime'", TextView.class);
    view2131822109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_stoptime, "field 'etStopTime' and method 'onClick'");
    target.etStopTime = Utils.castView(view, R.id.et_stoptime, "field 'etStopTime'", TextView.class);
    view2131822110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTraingStudyName = Utils.findRequiredViewAsType(source, R.id.et_traing_studyName, "field 'etTraingStudyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field in the activity, so only its listener is set and its view kept.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821021 = view;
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
    TrainingExeperienceActivity target = this.target;
    // Clearing the target first makes any second unbind fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etTraingName = null;
    target.etTraingContent = null;
    target.etStartTime = null;
    target.etStopTime = null;
    target.etTraingStudyName = null;
    target.tvComplete = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131821336.setOnClickListener(null);
    view2131821336 = null;
    view2131822109.setOnClickListener(null);
    view2131822109 = null;
    view2131822110.setOnClickListener(null);
    view2131822110 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
