/*
 * Binds the history calendar screen's back button, title and list from a root view and undoes that
 * work in unbind. The constructor finds each required view by id, casts it to the field's declared
 * type and stores it on the activity; the back button's clicks go to the activity's onClick.
 * unbind clears those fields and detaches the listener, and it works only once per binding.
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

public class HistoricalCalendarActivity_ViewBinding implements Unbinder {
  private HistoricalCalendarActivity target;

  private View view2131821321;

  @UiThread
  public HistoricalCalendarActivity_ViewBinding(HistoricalCalendarActivity target) {
    // With no explicit root, lookups start at the window's decor view, so they cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalCalendarActivity_ViewBinding(final HistoricalCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The back view is kept here so unbind can still reach it and remove its listener after the
    // activity's fields are nulled.
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail at the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
