/*
 * Connects InformationDetailsActivity to its layout. The constructor looks up each required view
 * under a root view, casts it and stores it in one of the activity's fields. It also hooks three
 * clickable views to the activity's single onClick. unbind reverses this by clearing the fields
 * and listeners, and it may run only once per binding. The layout must already be in place when
 * this runs, because each lookup fails on a missing view.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, so it also serves as the
   * already-unbound flag.
   */
  private InformationDetailsActivity target;

  /**
   * Views that get click listeners are kept so unbind can remove those listeners. The other bound
   * views need no such handle.
   */
  private View view2131821321;

  private View view2131821922;

  private View view2131820930;

  @UiThread
  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup throws with a message naming the field and method if the layout has no such view.
    // castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener filters rapid repeated taps. All three clickable views share the
    // activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onClick'");
    target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    view2131821922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131820930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only looked up and cast; they receive no listeners here.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar'", SeekBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.testquest_play4, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.back = null;
    target.title = null;
    target.ivWhiteBack = null;
    target.rlTitle = null;
    target.rlVideo = null;
    target.tvComment = null;
    target.xrecyclerview = null;
    target.webView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlRecord = null;
    target.tvTime24 = null;
    target.tvTime4 = null;
    target.seekBar = null;
    target.ivPlay = null;

    // Removing the listeners releases the anonymous listeners' hold on the target activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821922.setOnClickListener(null);
    view2131821922 = null;
    view2131820930.setOnClickListener(null);
    view2131820930 = null;
  }
}
