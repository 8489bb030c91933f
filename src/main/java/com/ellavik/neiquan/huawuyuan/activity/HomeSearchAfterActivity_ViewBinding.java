/*
 * Connects the view fields of HomeSearchAfterActivity to views in its layout and routes clicks on
 * clear, cancel and search to the activity's onClick. The constructor looks up each required view
 * by id and assigns it to the matching field. It also keeps the three clickable views so unbind
 * can later detach their listeners. unbind clears those fields and listeners and may run only
 * once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class HomeSearchAfterActivity_ViewBinding implements Unbinder {
  private HomeSearchAfterActivity target;

  private View view2131821118;

  private View view2131821116;

  private View view2131821119;

  @UiThread
  public HomeSearchAfterActivity_ViewBinding(HomeSearchAfterActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchAfterActivity_ViewBinding(final HomeSearchAfterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a view missing from the layout, or of the wrong type, makes the
    // lookup throw an exception that names the field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view2131821118 = view;
    // The debouncing listener drops clicks that follow in quick succession, then forwards to the
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    view2131821116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131821119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchAfterActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.keyword = null;
    target.clear = null;
    target.cancel = null;
    target.search = null;
    target.none = null;

    // Listeners are removed from the stored views so they no longer hold references back to the
    // activity.
    view2131821118.setOnClickListener(null);
    view2131821118 = null;
    view2131821116.setOnClickListener(null);
    view2131821116 = null;
    view2131821119.setOnClickListener(null);
    view2131821119 = null;
  }
}
