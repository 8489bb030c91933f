/*
 * Binds MeetingDetailsActivity to its view tree. The constructor looks up the back button, title,
 * complete button, edit text and time label and writes them into the activity's fields. It then
 * attaches click listeners to seven views, all forwarding to the activity's single onClick(View).
 * The five item_home views get a listener but no field, so the activity can tell them apart only
 * by the clicked view's id. unbind clears the same fields and listeners and drops the activity
 * reference.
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

/**
 * Keeps the target plus each clickable view so that unbind can detach exactly the listeners this
 * binding installed.
 */
public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  private MeetingDetailsActivity target;

  private View titleBackView;

  private View titleCompleteView;

  private View itemHomePrpView;

  private View itemHomeObjectView;

  private View itemHomeBaobiaoView;

  private View itemHomeFudaoView;

  private View itemHomePaimingView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content; call this only after setContentView.
   */
  @UiThread
  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailsActivity_ViewBinding(final MeetingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, naming the field and
    // method from this description, so a layout without title_back fails here instead of later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.meeting_et, "field 'editText'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'tvTime'", TextView.class);
    // No field is bound for this id; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.item_home_prp, "method 'onClick'");
    itemHomePrpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_object, "method 'onClick'");
    itemHomeObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_baobiao, "method 'onClick'");
    itemHomeBaobiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_fudao, "method 'onClick'");
    itemHomeFudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_paiming, "method 'onClick'");
    itemHomePaimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is nulled before anything else is cleared, so any later call hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.editText = null;
    target.tvTime = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    itemHomePrpView.setOnClickListener(null);
    itemHomePrpView = null;
    itemHomeObjectView.setOnClickListener(null);
    itemHomeObjectView = null;
    itemHomeBaobiaoView.setOnClickListener(null);
    itemHomeBaobiaoView = null;
    itemHomeFudaoView.setOnClickListener(null);
    itemHomeFudaoView = null;
    itemHomePaimingView.setOnClickListener(null);
    itemHomePaimingView = null;
  }
}
