/*
 * Connects SpeakingSeetingActivity's annotated fields to views and routes their clicks. The
 * constructor finds each view by id under a root view, casts it to the field's type and writes it
 * straight into the activity. For the eight clickable views it also keeps its own reference and
 * installs a debouncing listener that forwards to target.onClick. unbind reverses this by nulling
 * the activity's fields and detaching each stored listener, and it may run only once per instance.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SpeakingSeetingActivity_ViewBinding implements Unbinder {
  private SpeakingSeetingActivity target;

  /**
   * References to the clickable views are held apart from the activity's fields so that unbind can
   * still detach their listeners after those fields have been nulled.
   */
  private View view7f110309;

  private View view7f110601;

  private View view7f110603;

  private View view7f110604;

  private View view7f110606;

  private View view7f110605;

  private View view7f110437;

  private View view7f1105ff;

  @UiThread
  public SpeakingSeetingActivity_ViewBinding(SpeakingSeetingActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakingSeetingActivity_ViewBinding(final SpeakingSeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the text argument names the
    // field and method so the failure shows which binding broke. The view is then cast to
    // ImageView and assigned directly, which works only because the field is not private and this
    // class sits in the same package.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession before
    // calling doClick, which hands the clicked view to onClick so its switch can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, and later ivXiaohui and ivXiaozhi, are bound without a listener and without a stored
    // reference, since unbind has nothing to detach from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiaohui, "field 'tvXiaohui' and method 'onClick'");
    target.tvXiaohui = Utils.castView(view, R.id.tv_xiaohui, "field 'tvXiaohui'", TextView.class);
    view7f110601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaozhi, "field 'tvXiaozhi' and method 'onClick'");
    target.tvXiaozhi = Utils.castView(view, R.id.tv_xiaozhi, "field 'tvXiaozhi'", TextView.class);
    view7f110603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu, "field 'tvPu' and method 'onClick'");
    target.tvPu = Utils.castView(view, R.id.tv_pu, "field 'tvPu'", TextView.class);
    view7f110604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onClick'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view7f110606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sichuan, "field 'tvSiChuan' and method 'onClick'");
    target.tvSiChuan = Utils.castView(view, R.id.tv_sichuan, "field 'tvSiChuan'", TextView.class);
    view7f110605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", LinearLayout.class);
    view7f110437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_xiaohui, "field 'cardViewHui' and method 'onClick'");
    target.cardViewHui = Utils.castView(view, R.id.cardView_xiaohui, "field 'cardViewHui'", LinearLayout.class);
    view7f1105ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXiaohui = Utils.findRequiredViewAsType(source, R.id.iv_xiaohui, "field 'ivXiaohui'", ImageView.class);
    target.ivXiaozhi = Utils.findRequiredViewAsType(source, R.id.iv_xiaozhi, "field 'ivXiaozhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakingSeetingActivity target = this.target;
    // this.target is cleared before any field is touched, so a second unbind call finds null here
    // and throws instead of working on the stored views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree; any activity code that reads
    // them after unbind gets a NullPointerException.
    target.back = null;
    target.title = null;
    target.tvXiaohui = null;
    target.tvXiaozhi = null;
    target.tvPu = null;
    target.tvYue = null;
    target.tvSiChuan = null;
    target.cardView = null;
    target.cardViewHui = null;
    target.ivXiaohui = null;
    target.ivXiaozhi = null;

    // Each listener reaches the activity through the captured target, so removing the listeners
    // breaks that link from the views back to the activity.
    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f110601.setOnClickListener(null);
    view7f110601 = null;
    view7f110603.setOnClickListener(null);
    view7f110603 = null;
    view7f110604.setOnClickListener(null);
    view7f110604 = null;
    view7f110606.setOnClickListener(null);
    view7f110606 = null;
    view7f110605.setOnClickListener(null);
    view7f110605 = null;
    view7f110437.setOnClickListener(null);
    view7f110437 = null;
    view7f1105ff.setOnClickListener(null);
    view7f1105ff = null;
  }
}
