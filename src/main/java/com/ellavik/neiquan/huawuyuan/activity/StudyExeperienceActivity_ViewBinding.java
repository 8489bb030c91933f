/*
 * Connects StudyExeperienceActivity to its layout. It finds eight views, stores them in the
 * activity's annotated fields, and attaches click listeners that forward to the activity's single
 * onClick. Six views get listeners: back, degree, start time, stop time, the title action and the
 * save button. The two text inputs are only assigned and never listened to. unbind nulls the
 * fields and removes every listener it attached.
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

public class StudyExeperienceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared in unbind so a repeated unbind is detected.
   */
  private StudyExeperienceActivity target;

  /**
   * One field per clickable view so that unbind can remove each listener; saveView has no
   * counterpart field in the activity.
   */
  private View backView;
  private View etXueLiView;
  private View etStopTimeView;
  private View etStartTimeView;
  private View tvCompleteView;
  private View saveView;

  @UiThread
  public StudyExeperienceActivity_ViewBinding(StudyExeperienceActivity target) {
    // Searches from the window's decor view, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyExeperienceActivity_ViewBinding(final StudyExeperienceActivity target, View source) {
    this.target = target;

    View view;
    // Views that have both a field and a click handler are looked up once with findRequiredView,
    // then cast to the field's type. A missing id or the wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards to the same onClick, which switches on the view id; the debouncing
    // base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Field-only lookup: the study name input is read by putInfo but needs no click handler.
    target.etStudyName = Utils.findRequiredViewAsType(source, R.id.et_studyName, "field 'etStudyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_xueli, "field 'etXueLi' and method 'onClick'");
    target.etXueLi = Utils.castView(view, R.id.et_xueli, "field 'etXueLi'", TextView.class);
    etXueLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The professional input is also field-only, with no click handling.
    target.etProfessional = Utils.findRequiredViewAsType(source, R.id.et_professional, "field 'etProfessional'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_starttime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_starttime, "field 'etStartTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_stoptime, "field 'etStopTime' and method 'onClick'");
    target.etStopTime = Utils.castView(view, R.id.et_stoptime, "field 'etStopTime'", TextView.class);
    etStopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title action is bound here; the activity relabels it and shows it only in edit mode.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field, only a listener that reaches onClick and from there putInfo.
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
    StudyExeperienceActivity target = this.target;
    // A second unbind throws rather than nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later use of the views through the activity fail on null.
    target.back = null;
    target.title = null;
    target.etStudyName = null;
    target.etXueLi = null;
    target.etProfessional = null;
    target.etStartTime = null;
    target.etStopTime = null;
    target.tvComplete = null;

    // Listeners are removed so that the views no longer hold the anonymous listeners that
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    etXueLiView.setOnClickListener(null);
    etXueLiView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etStopTimeView.setOnClickListener(null);
    etStopTimeView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
