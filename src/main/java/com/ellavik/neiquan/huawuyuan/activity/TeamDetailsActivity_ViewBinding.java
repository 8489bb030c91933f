/*
 * Connects TeamDetailsActivity's annotated fields to the views in its layout and sends clicks on
 * the back, delete and add views to its single onClick method. The constructor looks up each view
 * and casts it to the field's type. It also keeps the three clickable views so that unbind can
 * later detach their listeners and clear every reference it set.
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

import com.ellavik.neiquan.huawuyuan.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private TeamDetailsActivity target;

  /**
   * The three view fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131821321;

  private View view2131821214;

  private View view2131822119;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the view; the description string only feeds
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debounced listener drops a repeat click that arrives before the first is handled, then
    // hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.teamname, "field 'tvTeamName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131821214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131822119 = view;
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
    TeamDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivAvatar = null;
    target.tvTeamName = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvAdd = null;

    // Removing the listeners stops the views from calling back into the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821214.setOnClickListener(null);
    view2131821214 = null;
    view2131822119.setOnClickListener(null);
    view2131822119 = null;
  }
}
