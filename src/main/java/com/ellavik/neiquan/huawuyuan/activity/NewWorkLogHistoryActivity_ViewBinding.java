/*
 * Connects the views of a work-log history screen to fields of its activity and sends clicks on
 * four of them to the activity's single onClick handler. The constructor looks up each required
 * view under a source view, casts it and stores it in the activity. Each clickable view is also
 * kept in a field here so that its listener can be removed later. unbind may run only once: it
 * nulls the activity's fields and detaches all four listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class NewWorkLogHistoryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared, so a second unbind finds null
   * and throws.
   */
  private NewWorkLogHistoryActivity target;

  /**
   * Each view that received a click listener is held here so unbind can still detach it after the
   * activity's own fields have been nulled.
   */
  private View backView;
  private View completeView;
  private View startTimeView;
  private View replayView;

  @UiThread
  public NewWorkLogHistoryActivity_ViewBinding(NewWorkLogHistoryActivity target) {
    // Searches the whole window, so this form only finds the views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWorkLogHistoryActivity_ViewBinding(final NewWorkLogHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so rapid taps reach onClick once; the activity tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_iv, "field 'complete'", ImageView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two recycler fields differ only in letter case: this one is a plain RecyclerView on one id,
    // and xRecyclerView below is an XRecyclerView on a different id.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWorkLog = Utils.findRequiredViewAsType(source, R.id.ll_worklog, "field 'llWorkLog'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.reportcenter_xrecycle, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkLogHistoryActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.xrecyclerview = null;
    target.tvStartTime = null;
    target.popLinear = null;
    target.rlTime = null;
    target.btnReplay = null;
    target.llWorkLog = null;
    target.xRecyclerView = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity as its target.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}
