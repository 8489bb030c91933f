/*
 * Connects MealDetailsActivity's layout to its fields and its click handler through ButterKnife's
 * Unbinder contract. The constructor looks up each required view under a root view, casts it to
 * the field's type and stores it on the target. Nine of those views also get a
 * DebouncingOnClickListener that forwards to target.onClick, so a single method on the activity
 * handles every click and tells them apart by view id. Each clickable view is also kept in a field
 * of this class so that unbind can later detach its listener. unbind may run once: it clears the
 * target's fields and then the listeners, and a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class MealDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MealDetailsActivity target;

  /**
   * Holds the back-button view so unbind can remove the listener set on it. Each view field below
   * plays the same role for one clickable view.
   */
  private View view2131821396;

  private View view2131821291;

  private View view2131821292;

  private View view2131821914;

  private View view2131821320;

  private View view2131821319;

  private View view2131821917;

  private View view2131821918;

  private View view2131821919;

  /**
   * Uses the activity window's decor view as the root, so every lookup searches the whole window
   * content. The activity's layout must already be set, or the required lookups find nothing and
   * throw.
   */
  @UiThread
  public MealDetailsActivity_ViewBinding(MealDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealDetailsActivity_ViewBinding(final MealDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // Kept so unbind can still reach this view after the target's field has been cleared.
    view2131821396 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has been posted back to the main thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the clicked view itself, so target.onClick has
        // to branch on its id.
        target.onClick(p0);
      }
    });
    // Views that are only read or changed, with no click handling, are found and cast in one step
    // and are not kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_gopay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = Utils.castView(view, R.id.mealdetails_gopay, "field 'tvGoPay'", TextView.class);
    view2131821291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mealdetails_iv, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_setmeal, "field 'tvSetmeal' and method 'onClick'");
    target.tvSetmeal = Utils.castView(view, R.id.mealdetails_setmeal, "field 'tvSetmeal'", TextView.class);
    view2131821292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealdetails_training, "field 'tvTraining' and method 'onClick'");
    target.tvTraining = Utils.castView(view, R.id.mealdetails_training, "field 'tvTraining'", TextView.class);
    view2131821914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSetMeal = Utils.findRequiredViewAsType(source, R.id.mealdetails_js, "field 'rlSetMeal'", RelativeLayout.class);
    // Three separate XRecyclerView fields are bound from three ids. Each id must resolve to an
    // XRecyclerView, or the cast fails.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.mealdetails_rv, "field 'xRecyclerView'", XRecyclerView.class);
    target.xRecyclerViewMuic = Utils.findRequiredViewAsType(source, R.id.mealdetails_music, "field 'xRecyclerViewMuic'", XRecyclerView.class);
    target.xRecyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.mealdetails_topic, "field 'xRecyclerViewTopic'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.free_tv, "field 'tvFree' and method 'onClick'");
    target.tvFree = Utils.castView(view, R.id.free_tv, "field 'tvFree'", TextView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.mealdetails_ll, "field 'llTime'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mealdetails_info, "field 'mTextView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mealdetails_title, "field 'tvTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.mealdetails_day, "field 'tvDay'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.mealdetails_xrvll, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mrelativelayout, "field 'rlSale' and method 'onClick'");
    target.rlSale = Utils.castView(view, R.id.mrelativelayout, "field 'rlSale'", RelativeLayout.class);
    view2131821319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrelativelayout2, "field 'rlTopic' and method 'onClick'");
    target.rlTopic = Utils.castView(view, R.id.mrelativelayout2, "field 'rlTopic'", RelativeLayout.class);
    view2131821917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrelativelayout3, "field 'rlMuics' and method 'onClick'");
    target.rlMuics = Utils.castView(view, R.id.mrelativelayout3, "field 'rlMuics'", RelativeLayout.class);
    view2131821918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrelativelayout4, "field 'rlTracer' and method 'onClick'");
    target.rlTracer = Utils.castView(view, R.id.mrelativelayout4, "field 'rlTracer'", RelativeLayout.class);
    view2131821919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.item_mealdetails_iv, "field 'ivSale'", ImageView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.item_mealdetails_iv2, "field 'ivTopic'", ImageView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.item_mealdetails_iv3, "field 'ivMusic'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.mealdetails_bottom_ll, "field 'llBottom'", LinearLayout.class);
    // This is the last lookup. If any lookup above throws, the target is left partly bound, and
    // the fields set before that lookup are already assigned.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Releases what the constructor set up in two passes: first the target's view fields, then the
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MealDetailsActivity target = this.target;
    // On a second unbind, target is already null, so the call throws IllegalStateException instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer references the activity from this point on.
    this.target = null;

    // After this, code in the activity that reads these fields gets null. The views no longer need
    // the activity to stay alive.
    target.back = null;
    target.title = null;
    target.tvGoPay = null;
    target.mImageView = null;
    target.tvSetmeal = null;
    target.tvTraining = null;
    target.rlSetMeal = null;
    target.xRecyclerView = null;
    target.xRecyclerViewMuic = null;
    target.xRecyclerViewTopic = null;
    target.tvFree = null;
    target.llTime = null;
    target.mTextView = null;
    target.tvTitle = null;
    target.tvDay = null;
    target.linearLayout = null;
    target.rlSale = null;
    target.rlTopic = null;
    target.rlMuics = null;
    target.rlTracer = null;
    target.ivSale = null;
    target.ivTopic = null;
    target.ivMusic = null;
    target.llBottom = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class's captured reference to the activity. A
    // view that outlives the activity then no longer keeps the activity reachable.
    view2131821396.setOnClickListener(null);
    view2131821396 = null;
    view2131821291.setOnClickListener(null);
    view2131821291 = null;
    view2131821292.setOnClickListener(null);
    view2131821292 = null;
    view2131821914.setOnClickListener(null);
    view2131821914 = null;
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131821319.setOnClickListener(null);
    view2131821319 = null;
    view2131821917.setOnClickListener(null);
    view2131821917 = null;
    view2131821918.setOnClickListener(null);
    view2131821918 = null;
    view2131821919.setOnClickListener(null);
    view2131821919 = null;
  }
}
