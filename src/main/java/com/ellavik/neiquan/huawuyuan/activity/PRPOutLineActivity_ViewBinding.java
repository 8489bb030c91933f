/*
 * Wires the views of PRPOutLineActivity's layout into its fields and routes clicks on eight views
 * to its single onClick(View) method. The constructor looks each view up by id under a root view
 * and stores it in the activity's field where one exists. It also keeps every clickable view in
 * its own private View field so unbind can later detach that view's listener. unbind reverses all
 * of this once: it nulls the activity's fields and the listeners, and after that the binding
 * cannot be used again.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

/**
 * Holds the target until unbind clears it; a null target marks the bindings as already released.
 */
public class PRPOutLineActivity_ViewBinding implements Unbinder {
  private PRPOutLineActivity target;

  private View view2131821321;

  private View view2131822041;

  private View view2131822040;

  private View view2131822039;

  private View view2131821954;

  private View view2131821955;

  private View view2131821956;

  private View view2131821957;

  @UiThread
  public PRPOutLineActivity_ViewBinding(PRPOutLineActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRPOutLineActivity_ViewBinding(final PRPOutLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent, so a layout without title_back fails at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws otherwise.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener swallows repeat taps that arrive before it re-enables itself, then
    // forwards to doClick; all eight listeners call the same target.onClick, which must branch on
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delet, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delet, "field 'btnDelete'", Button.class);
    view2131822041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_creatprp, rl_person and the four item_home views get click routing only; no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.tv_creatprp, "method 'onClick'");
    view2131822040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'onClick'");
    view2131822039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_object, "method 'onClick'");
    view2131821954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_baobiao, "method 'onClick'");
    view2131821955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_fudao, "method 'onClick'");
    view2131821956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_paiming, "method 'onClick'");
    view2131821957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PRPOutLineActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard above trips for any later call even if one of
    // those steps throws.
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.btnDelete = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // views that outlive the activity do not keep it reachable.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822041.setOnClickListener(null);
    view2131822041 = null;
    view2131822040.setOnClickListener(null);
    view2131822040 = null;
    view2131822039.setOnClickListener(null);
    view2131822039 = null;
    view2131821954.setOnClickListener(null);
    view2131821954 = null;
    view2131821955.setOnClickListener(null);
    view2131821955 = null;
    view2131821956.setOnClickListener(null);
    view2131821956 = null;
    view2131821957.setOnClickListener(null);
    view2131821957 = null;
  }
}
