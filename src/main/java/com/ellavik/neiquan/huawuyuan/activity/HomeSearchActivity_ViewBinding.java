/*
 * Connects HomeSearchActivity's annotated view fields and its onClick handler to views under a
 * layout root. The one-argument constructor uses the activity window's decor view as that root.
 * The search, clear, cancel and searchhome_delete_history views are stored in fields and get click
 * listeners that forward to target.onClick; keyword and the history RecyclerView are bound as
 * fields only. unbind nulls the fields and detaches the four listeners, and a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View viewSearch;

  private View viewCancel;

  private View viewClear;

  private View viewDelete;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // Each listener passes the clicked view on, and onClick tells the four cases apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The keyword EditText gets no click listener; its Enter-key handling is set in initView.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view is stored in the field named back.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.cancel, "field 'back'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.searchhome_recycler_history, "field 'historyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchhome_delete_history, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.searchhome_delete_history, "field 'delete'", TextView.class);
    viewDelete = view;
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
    HomeSearchActivity target = this.target;
    // target is cleared first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.keyword = null;
    target.clear = null;
    target.back = null;
    target.historyRecycler = null;
    target.delete = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
