/*
 * Generated ButterKnife binder for the practice-report fragment: the constructor finds the
 * recycler view and the llNor layout by id and assigns them to the fragment, failing if either is
 * missing or has the wrong type. unbind nulls both fields and clears its own target, so a second
 * call throws.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class SpeechPracticeReportFrigment_ViewBinding implements Unbinder {
  private SpeechPracticeReportFrigment target;

  @UiThread
  public SpeechPracticeReportFrigment_ViewBinding(SpeechPracticeReportFrigment target,
      View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechPracticeReportFrigment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llNor = null;
  }
}
