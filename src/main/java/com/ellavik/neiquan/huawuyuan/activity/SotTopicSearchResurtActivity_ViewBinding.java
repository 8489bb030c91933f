/*
 * Attaches the views of the search result layout to SotTopicSearchResurtActivity's fields and
 * sends clicks on the cancel text to the activity's no-argument onClick. The cancel view is kept
 * so that unbind can null every field and then detach its listener. unbind can succeed once; a
 * second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class SotTopicSearchResurtActivity_ViewBinding implements Unbinder {
  private SotTopicSearchResurtActivity target;

  /**
   * The cancel text view, kept only so unbind can remove its click listener.
   */
  private View view2131821040;

  @UiThread
  public SotTopicSearchResurtActivity_ViewBinding(SotTopicSearchResurtActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SotTopicSearchResurtActivity_ViewBinding(final SotTopicSearchResurtActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mHomeLinearSearch = Utils.findRequiredViewAsType(source, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
    // A required lookup: a layout without this id throws at bind time, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    view2131821040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    // The list must be an XRecyclerView, because the activity sets its refresh and load-more
    // listener on it.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SotTopicSearchResurtActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mHomeLinearSearch = null;
    target.mTvCancle = null;
    target.mRecyclerview = null;

    view2131821040.setOnClickListener(null);
    view2131821040 = null;
  }
}
