/*
 * Connects SpeechSearchActivity to its layout: each bound field is looked up by id in the given
 * root view and cast to its declared type. The clear, cancel and search views also get click
 * listeners that forward to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the three listeners, and it may run only once per binding.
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

public class SpeechSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private SpeechSearchActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View clearView;
  private View cancelView;
  private View searchView;

  @UiThread
  public SpeechSearchActivity_ViewBinding(SpeechSearchActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechSearchActivity_ViewBinding(final SpeechSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // handled one, then forwards to the single onClick, which tells the three views apart by id.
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
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'typeRecycler'", AutoPollRecyclerView.class);
    target.llTapSearch = Utils.findRequiredViewAsType(source, R.id.tapsearch_ll, "field 'llTapSearch'", LinearLayout.class);
    target.llTapSearchTag = Utils.findRequiredViewAsType(source, R.id.tapsearch_tag_ll, "field 'llTapSearchTag'", LinearLayout.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tapsearch_all, "field 'tvTagSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechSearchActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.clear = null;
    target.cancel = null;
    target.search = null;
    target.xrecyclerview = null;
    target.flowLayout = null;
    target.typeRecycler = null;
    target.llTapSearch = null;
    target.llTapSearchTag = null;
    target.tvTagSearch = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
