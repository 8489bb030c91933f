/*
 * Binds the views of a training-details screen to fields of PersonTrainingDetailsActivity. It
 * sends clicks on the back arrow and seven buttons to the activity's single onClick method, which
 * must tell them apart by view id. The constructor looks up each view in the given root and stores
 * every clickable one in a numbered field. unbind later uses those same fields to detach the
 * listeners, so the constructor and unbind must be edited together whenever a view is added or
 * removed.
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

public class PersonTrainingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which nulls it so that a second unbind call can be
   * detected.
   */
  private PersonTrainingDetailsActivity target;

  private View view2131821519;

  private View view2131821688;

  private View view2131821689;

  private View view2131821690;

  private View view2131821691;

  private View view2131821692;

  private View view2131821694;

  private View view2131821700;

  @UiThread
  public PersonTrainingDetailsActivity_ViewBinding(PersonTrainingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonTrainingDetailsActivity_ViewBinding(final PersonTrainingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned, so a layout
    // change to another widget type fails here rather than later.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821519 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    // Each anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    // This button is bound only for its click, so it gets no field on the activity; the numbered
    // field here is the only reference unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.btn_performance, "method 'onClick'");
    view2131821688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study, "method 'onClick'");
    view2131821689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topic, "method 'onClick'");
    view2131821690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
    view2131821691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examine, "method 'onClick'");
    view2131821692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_analysis, "method 'onClick'");
    view2131821694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ben_leanrning_task, "method 'onClick'");
    view2131821700 = view;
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
    // The activity is read into a local before this.target is cleared, so the fields below can
    // still be nulled through it.
    PersonTrainingDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields leaves them null, so any code that touches them after
    // unbind fails.
    target.back = null;
    target.title = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;

    // Removing each listener drops the anonymous listener, and the activity it captured, from
    // views that may outlive this binding.
    view2131821519.setOnClickListener(null);
    view2131821519 = null;
    view2131821688.setOnClickListener(null);
    view2131821688 = null;
    view2131821689.setOnClickListener(null);
    view2131821689 = null;
    view2131821690.setOnClickListener(null);
    view2131821690 = null;
    view2131821691.setOnClickListener(null);
    view2131821691 = null;
    view2131821692.setOnClickListener(null);
    view2131821692 = null;
    view2131821694.setOnClickListener(null);
    view2131821694 = null;
    view2131821700.setOnClickListener(null);
    view2131821700 = null;
  }
}
