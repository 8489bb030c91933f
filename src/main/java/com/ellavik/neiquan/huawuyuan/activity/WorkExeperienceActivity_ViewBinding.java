/*
 * Connects WorkExeperienceActivity to its layout. Ten view fields are looked up from a root view,
 * and seven views get a debounced listener that forwards to the activity's onClick; six of those
 * are also fields, and the seventh is the save button. The constructor must run after the content
 * view is set. unbind clears fields and listeners once; a second call throws.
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

public class WorkExeperienceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private WorkExeperienceActivity target;

  /**
   * Each of these holds the exact view that received a listener, so unbind can detach it without
   * another lookup.
   */
  private View backView;
  private View tvCompleteView;
  private View etStartTimeView;
  private View etStopTImeView;
  private View etHangyEView;
  private View etXinzeView;
  /**
   * The save button has no activity field, so this is the only reference kept to it.
   */
  private View viewBtnSave;

  @UiThread
  public WorkExeperienceActivity_ViewBinding(WorkExeperienceActivity target) {
    // Decor view as root, which is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExeperienceActivity_ViewBinding(final WorkExeperienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView keeps the raw view for the listener, and castView stores the typed one in
    // the field. The description string names both uses, so a failed lookup's message points at
    // the right member.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // All seven listeners forward to one onClick, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    // The start time, stop time, hangye and xinzi views are cast to TextView, not EditText, and
    // take clicks like the buttons do.
    view = Utils.findRequiredView(source, R.id.et_starttime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_starttime, "field 'etStartTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_stoptime, "field 'etStopTIme' and method 'onClick'");
    target.etStopTIme = Utils.castView(view, R.id.et_stoptime, "field 'etStopTIme'", TextView.class);
    etStopTImeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hangye, "field 'etHangyE' and method 'onClick'");
    target.etHangyE = Utils.castView(view, R.id.et_hangye, "field 'etHangyE'", TextView.class);
    etHangyEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_xinzi, "field 'etXinze' and method 'onClick'");
    target.etXinze = Utils.castView(view, R.id.et_xinzi, "field 'etXinze'", TextView.class);
    etXinzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // The save button is looked up only for its click, so there is no castView and no target
    // field.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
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
    WorkExeperienceActivity target = this.target;
    // Reached on a second unbind, after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to views from this binding.
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.etCompanyName = null;
    target.etJob = null;
    target.etStartTime = null;
    target.etStopTIme = null;
    target.etHangyE = null;
    target.etXinze = null;
    target.etDescribe = null;

    // Each listener is removed and its holder nulled, dropping the anonymous classes that capture
    // target.
    backView.setOnClickListener(null);
    backView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etStopTImeView.setOnClickListener(null);
    etStopTImeView = null;
    etHangyEView.setOnClickListener(null);
    etHangyEView = null;
    etXinzeView.setOnClickListener(null);
    etXinzeView = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
