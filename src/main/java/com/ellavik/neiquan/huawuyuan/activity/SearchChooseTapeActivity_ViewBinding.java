/*
 * Fills eight view fields on the activity from a root view and gives five of them one debounced
 * listener each, all forwarding to the activity's onClick. Every lookup is required, so a layout
 * missing any of these ids throws while binding. The constructor must run after the content view
 * is set, and unbind may run once; a second call throws.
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

/**
 * Binds SearchChooseTapeActivity's views and sends cancel, clear, search, sure and skip to its
 * onClick.
 */
public class SearchChooseTapeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; unbind sets it to null, which also marks the
   * bindings as cleared.
   */
  private SearchChooseTapeActivity target;

  /**
   * The exact views that got listeners here, kept so unbind can detach them without looking them
   * up again.
   */
  private View[] clickViews;

  @UiThread
  public SearchChooseTapeActivity_ViewBinding(SearchChooseTapeActivity target) {
    // Uses the window's decor view as the search root, so this is only valid once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChooseTapeActivity_ViewBinding(final SearchChooseTapeActivity target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    // Order is cancel, clear, search, sure, skip; all share the same forwarding listener, so
    // onClick has to tell them apart by view id.
    clickViews = new View[] {target.cancel, target.clear, target.search, target.sure, target.skip};
    for (View view : clickViews) {
      // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
      // still being handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChooseTapeActivity target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.keyword = null;
    target.clear = null;
    target.none = null;
    target.sure = null;
    target.skip = null;
    target.search = null;
    target.cancel = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer call back into the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
