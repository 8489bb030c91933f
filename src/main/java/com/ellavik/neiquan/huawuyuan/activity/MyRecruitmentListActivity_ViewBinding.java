/*
 * Links MyRecruitmentListActivity's annotated fields to views in its layout and sends back-button
 * clicks to the activity's onClick. unbind reverses both steps.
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

public class MyRecruitmentListActivity_ViewBinding implements Unbinder {
  private MyRecruitmentListActivity target;

  private View view2131821321;

  @UiThread
  public MyRecruitmentListActivity_ViewBinding(MyRecruitmentListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecruitmentListActivity_ViewBinding(final MyRecruitmentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this view. The view is kept in a field
    // so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing wrapper filters rapid repeat clicks before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecruitmentListActivity target = this.target;
    // A second call throws. After the first call the activity's view fields are null, which is why
    // postHead checks xrecyclerview before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
