/*
 * Binds BigSpeechActivity's views for ButterKnife: the constructor finds the back button, title,
 * empty-state text and list in the source view and routes back clicks to the activity's onClick,
 * and unbind clears them once.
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

public class BigSpeechActivity_ViewBinding implements Unbinder {
  private BigSpeechActivity target;

  /**
   * Only the back button has a click listener, so it is the one view kept for unbind to detach.
   */
  private View view7f110309;

  @UiThread
  public BigSpeechActivity_ViewBinding(BigSpeechActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigSpeechActivity_ViewBinding(final BigSpeechActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    // Required lookups throw if a view id is missing or if the view's type differs from the
    // field's type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigSpeechActivity target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.none = null;
    target.xrecyclerview = null;

    view7f110309.setOnClickListener(null);
    view7f110309 = null;
  }
}
