/*
 * Binds PersonalGoalsActivity's annotated fields to views under a root view. It routes clicks on
 * the back arrow, the week label and the select button to the activity's onClick. These three
 * clickable views are kept in numbered fields so unbind can detach their listeners. The popup's
 * cancel view is not bound here; the activity wires it itself.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class PersonalGoalsActivity_ViewBinding implements Unbinder {
  private PersonalGoalsActivity target;

  private View view2131821519;

  private View view2131821779;

  private View view2131821321;

  @UiThread
  public PersonalGoalsActivity_ViewBinding(PersonalGoalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalGoalsActivity_ViewBinding(final PersonalGoalsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // tv_starttime is both a field and a click target, so it is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    view2131821779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // btn_select has no field on the activity; this numbered field is the only handle unbind has
    // on it.
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onClick'");
    view2131821321 = view;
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
    PersonalGoalsActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvStartTime = null;
    target.popLinear = null;

    // The listeners capture the activity, so removing them releases it from these views.
    view2131821519.setOnClickListener(null);
    view2131821519 = null;
    view2131821779.setOnClickListener(null);
    view2131821779 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
