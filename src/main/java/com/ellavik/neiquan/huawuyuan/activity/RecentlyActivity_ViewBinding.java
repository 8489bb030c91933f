/*
 * Looks up the recently-viewed screen's back button, title, empty-state text, complete text and
 * XRecyclerView by id, assigns them to the activity, and routes back-button clicks to its onClick.
 * The one-argument constructor searches the window's decor view, so it needs the content view
 * already set. unbind clears the five fields and the listener, and a second call throws.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class RecentlyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as released.
   */
  private RecentlyActivity target;

  /**
   * Kept so the click listener can be removed once target.back is cleared.
   */
  private View viewTitleBack;

  @UiThread
  public RecentlyActivity_ViewBinding(RecentlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyActivity_ViewBinding(final RecentlyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description instead of returning null when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Clicks that arrive before the debouncer re-enables are ignored, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.titleComplete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'titleComplete'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.none = null;
    target.titleComplete = null;
    target.xrecyclerview = null;

    // Uses the saved view, since target.back has already been nulled.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
