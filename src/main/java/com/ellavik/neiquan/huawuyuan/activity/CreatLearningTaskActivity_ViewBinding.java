/*
 * Finds the learning-task screen's back button, title and recycler view under a root view and
 * stores them in the activity's fields. Taps on the back button and on the create button are
 * forwarded to the activity's single onClick, which tells them apart by view id. Every lookup is
 * required, so a missing id or a view of the wrong type stops construction. unbind clears the
 * fields and removes both listeners, and it may run only once.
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

public class CreatLearningTaskActivity_ViewBinding implements Unbinder {
  private CreatLearningTaskActivity target;

  private View titleBackView;

  private View btnCreatView;

  @UiThread
  public CreatLearningTaskActivity_ViewBinding(CreatLearningTaskActivity target) {
    // The decor view is used as the root, so this constructor is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatLearningTaskActivity_ViewBinding(final CreatLearningTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves two needs: it fills the back field and it registers the click forwarding.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // The create button has no field in the activity, so it is reachable only through
    // btnCreatView, which unbind uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_creat, "method 'onClick'");
    btnCreatView = view;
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
    CreatLearningTaskActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    // Both stored views lose their listeners, so neither anonymous listener still holds the
    // activity.
    btnCreatView.setOnClickListener(null);
    btnCreatView = null;
  }
}
