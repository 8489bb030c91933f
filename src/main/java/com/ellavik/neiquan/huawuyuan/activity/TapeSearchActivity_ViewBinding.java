/*
 * Binds the activity's views for ButterKnife: each required view is looked up by id in the given
 * root, cast, and stored in the matching field. The clear, cancel and search views send clicks to
 * the activity's onClick through a DebouncingOnClickListener. The one-argument constructor uses
 * the window's decor view as the root, so it finds views only after setContentView. unbind
 * reverses this by nulling the fields and detaching the three listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

public class TapeSearchActivity_ViewBinding implements Unbinder {
  private TapeSearchActivity target;

  /**
   * The clickable views are kept so unbind can remove the listener set on each.
   */
  private View clearView;

  private View cancelView;

  private View searchView;

  @UiThread
  public TapeSearchActivity_ViewBinding(TapeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TapeSearchActivity_ViewBinding(final TapeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on search starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llTapSearch = Utils.findRequiredViewAsType(source, R.id.tapsearch_ll, "field 'llTapSearch'", LinearLayout.class);
    target.llTapSearchTag = Utils.findRequiredViewAsType(source, R.id.tapsearch_tag_ll, "field 'llTapSearchTag'", LinearLayout.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tapsearch_all, "field 'tvTagSearch'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'typeRecycler'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapeSearchActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.clear = null;
    target.cancel = null;
    target.search = null;
    target.xrecyclerview = null;
    target.llTapSearch = null;
    target.llTapSearchTag = null;
    target.tvTagSearch = null;
    target.flowLayout = null;
    target.typeRecycler = null;

    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
