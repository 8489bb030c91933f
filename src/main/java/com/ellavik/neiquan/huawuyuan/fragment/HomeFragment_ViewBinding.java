/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up each required view by
 * resource ID and stores the banner, the search row and seven RecyclerViews in the fragment's
 * fields. It also attaches debounced click listeners to eleven views, and every one forwards to
 * the fragment's single onClick. Each clicked view is also kept in a field of this object so
 * unbind can take its listener off later. unbind may run once after construction; a second call
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * The search row, kept here so unbind can clear its click listener; the same view is also stored
   * in the fragment's searchLinear field.
   */
  private View view2131821038;

  /**
   * This field and the ones below hold views that have a click listener but no fragment field, so
   * this object is the only place that can reach them in unbind.
   */
  private View view2131821321;

  private View view2131822207;

  private View view2131822208;

  private View view2131822209;

  private View view2131822210;

  private View view2131822211;

  private View view2131822212;

  private View view2131822214;

  private View view2131822217;

  private View view2131822219;

  /**
   * Must run on the UI thread, with source being the fragment's inflated root. findRequiredView
   * throws if any listed ID is absent, so the layout must contain every one of them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A holder reused for each clickable view, between its lookup and its listener setup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Looked up once as a plain View so the same instance can be cast into searchLinear and also
    // given a listener. The quoted description ends up in the error message if the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.home_linear_search, "field 'searchLinear'", LinearLayout.class);
    view2131821038 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the fragment tells its buttons apart by this view's ID
        // inside onClick.
        target.onClick(p0);
      }
    });
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_recommend, "field 'recommendRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_meal, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recyclerViewTopic'", RecyclerView.class);
    target.recycleTape = Utils.findRequiredViewAsType(source, R.id.recycle_tape, "field 'recycleTape'", RecyclerView.class);
    target.recycleClass = Utils.findRequiredViewAsType(source, R.id.recycle_class, "field 'recycleClass'", RecyclerView.class);
    target.recycleZiXun = Utils.findRequiredViewAsType(source, R.id.recycle_zixun, "field 'recycleZiXun'", RecyclerView.class);
    // From here on, each view only gets a listener and is not copied into the fragment.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luyinfenxi, "method 'onClick'");
    view2131822207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myspeechtext, "method 'onClick'");
    view2131822208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tape, "method 'onClick'");
    view2131822209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wordspractice, "method 'onClick'");
    view2131822210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_testcenter, "method 'onClick'");
    view2131822211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allmeal, "method 'onClick'");
    view2131822212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allanli, "method 'onClick'");
    view2131822214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allclass, "method 'onClick'");
    view2131822217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allzixun, "method 'onClick'");
    view2131822219 = view;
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
    // Copied into a local before the field is cleared, so the fragment's fields can still be
    // nulled below.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its hold on the layout's views; any code that reads
    // these fields after unbind sees null.
    target.banner = null;
    target.searchLinear = null;
    target.typeRecycler = null;
    target.recommendRecycler = null;
    target.recyclerView = null;
    target.recyclerViewTopic = null;
    target.recycleTape = null;
    target.recycleClass = null;
    target.recycleZiXun = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    view2131821038.setOnClickListener(null);
    view2131821038 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822207.setOnClickListener(null);
    view2131822207 = null;
    view2131822208.setOnClickListener(null);
    view2131822208 = null;
    view2131822209.setOnClickListener(null);
    view2131822209 = null;
    view2131822210.setOnClickListener(null);
    view2131822210 = null;
    view2131822211.setOnClickListener(null);
    view2131822211 = null;
    view2131822212.setOnClickListener(null);
    view2131822212 = null;
    view2131822214.setOnClickListener(null);
    view2131822214 = null;
    view2131822217.setOnClickListener(null);
    view2131822217 = null;
    view2131822219.setOnClickListener(null);
    view2131822219 = null;
  }
}
