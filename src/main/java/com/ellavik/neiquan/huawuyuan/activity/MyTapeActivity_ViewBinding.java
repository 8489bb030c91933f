/*
 * Connects MyTapeActivity's annotated fields and click handler to its layout views. The
 * constructor looks up back, title, the list and the placeholder by id. It attaches a listener
 * that forwards to onClick on title_back and on iv_add, which has a click binding but no field.
 * unbind clears those fields and both listeners, and throws if called twice.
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

public class MyTapeActivity_ViewBinding implements Unbinder {
  private MyTapeActivity target;

  private View view2131821321;

  private View view2131821962;

  @UiThread
  public MyTapeActivity_ViewBinding(MyTapeActivity target) {
    // Looks views up from the window's decor view, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTapeActivity_ViewBinding(final MyTapeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    // iv_add is looked up without a cast because no field receives it; the view is kept only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131821962 = view;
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
    MyTapeActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.none = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821962.setOnClickListener(null);
    view2131821962 = null;
  }
}
