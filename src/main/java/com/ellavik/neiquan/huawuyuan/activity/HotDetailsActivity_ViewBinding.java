/*
 * Connects HotDetailsActivity to its layout. The constructor finds each required view by id in the
 * source view, casts it to the type of the matching activity field and stores it there. Clickable
 * views also get a DebouncingOnClickListener that forwards to target.onClick, and are kept in
 * private fields so unbind can remove those listeners later. unbind clears every field it set plus
 * every listener, and may be called once only.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.widget.MyGridView;

public class HotDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private HotDetailsActivity target;

  /**
   * This and the other View fields exist only so unbind can reach the views that got click
   * listeners, including two views that have no field on the activity.
   */
  private View view2131427708;

  private View view2131427740;

  private View view2131427724;

  private View view2131427587;

  private View view2131428056;

  private View view2131427694;

  private View view2131428081;

  private View view2131428078;

  private View view2131427589;

  private View view2131427585;

  private View view2131427424;

  @UiThread
  public HotDetailsActivity_ViewBinding(HotDetailsActivity target) {
    // Uses the window's decor view as the root of every lookup, so it has to run after the
    // activity's setContentView, or the required views are missing and the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailsActivity_ViewBinding(final HotDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field from the description text if
    // the id is absent or of another type, so a layout change that drops a view shows up here at
    // once.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.hotdet_iv, "field 'iv_content'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The description names both the field and the method, so the error message covers either use
    // of this view if it is missing.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    view2131427708 = view;
    // Every clickable view forwards to the same target.onClick, which therefore has to tell them
    // apart by view id. The debouncing listener drops a click that arrives before the previous
    // one's re-enable has been posted and run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_liek = Utils.findRequiredViewAsType(source, R.id.iv_liek, "field 'iv_liek'", ImageView.class);
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_liek, "field 'll_liek' and method 'onClick'");
    target.ll_liek = Utils.castView(view, R.id.ll_liek, "field 'll_liek'", LinearLayout.class);
    view2131427740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'll_attention' and method 'onClick'");
    target.ll_attention = Utils.castView(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    view2131427724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotdet_ll_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.hotdet_ll_comment, "field 'll_comment'", LinearLayout.class);
    view2131427587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.hotdet_rl_comment, "field 'rl_comment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_hot_time, "field 'tv_hot_time' and method 'onClick'");
    target.tv_hot_time = Utils.castView(view, R.id.textView_hot_time, "field 'tv_hot_time'", TextView.class);
    view2131428056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menuu' and method 'onClick'");
    target.iv_menuu = Utils.castView(view, R.id.iv_menu, "field 'iv_menuu'", ImageView.class);
    view2131427694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, topic text, tag layout and title only get fields, with no listener, so unbind does
    // not have to touch them beyond nulling the field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvFocusTopic = Utils.findRequiredViewAsType(source, R.id.tv_focus_topic, "field 'tvFocusTopic'", TextView.class);
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'title_iv' and method 'onClick'");
    target.title_iv = Utils.castView(view, R.id.title_iv, "field 'title_iv'", ImageView.class);
    view2131428081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131428078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_username'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotdet_share, "field 'll_share' and method 'onClick'");
    target.ll_share = Utils.castView(view, R.id.hotdet_share, "field 'll_share'", LinearLayout.class);
    view2131427589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.hotdet_gv, "field 'gv'", MyGridView.class);
    // This view and btn_send have no activity field: they are kept only in the private fields, so
    // their clicks still reach onClick and their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.hotdet_img_iv, "method 'onClick'");
    view2131427585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131427424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callers that extend this must call super, so the fields and listeners below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotDetailsActivity target = this.target;
    // Nulling target before the rest means a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's old layout be released even while this
    // binder object is still reachable.
    target.popLinear = null;
    target.iv_content = null;
    target.tv_content = null;
    target.iv_user_head = null;
    target.iv_liek = null;
    target.iv_attention = null;
    target.ll_liek = null;
    target.ll_attention = null;
    target.tv_comment = null;
    target.ll_comment = null;
    target.rl_comment = null;
    target.tv_hot_time = null;
    target.iv_menuu = null;
    target.xrecyclerview = null;
    target.tvFocusTopic = null;
    target.mFluidLayoutHistory = null;
    target.title = null;
    target.title_iv = null;
    target.back = null;
    target.tv_time = null;
    target.tv_username = null;
    target.tv_title = null;
    target.ll_share = null;
    target.tv_like = null;
    target.gv = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the activity in its captured target.
    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427740.setOnClickListener(null);
    view2131427740 = null;
    view2131427724.setOnClickListener(null);
    view2131427724 = null;
    view2131427587.setOnClickListener(null);
    view2131427587 = null;
    view2131428056.setOnClickListener(null);
    view2131428056 = null;
    view2131427694.setOnClickListener(null);
    view2131427694 = null;
    view2131428081.setOnClickListener(null);
    view2131428081 = null;
    view2131428078.setOnClickListener(null);
    view2131428078 = null;
    view2131427589.setOnClickListener(null);
    view2131427589 = null;
    view2131427585.setOnClickListener(null);
    view2131427585 = null;
    view2131427424.setOnClickListener(null);
    view2131427424 = null;
  }
}
