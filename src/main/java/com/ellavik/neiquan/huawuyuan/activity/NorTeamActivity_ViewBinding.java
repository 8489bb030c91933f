/*
 * Binds the no-team screen's six view fields and attaches debounced click listeners that forward
 * the back, create and join clicks to the activity's onClick. The create and join buttons have no
 * field in the activity, so their views are held only here so that unbind can detach them. unbind
 * nulls the fields, removes all three listeners and may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class NorTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding is already cleared.
   */
  private NorTeamActivity target;

  private View backView;
  private View createTeamView;
  private View joinTeamView;

  @UiThread
  public NorTeamActivity_ViewBinding(NorTeamActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorTeamActivity_ViewBinding(final NorTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing lets a quick double tap reach onClick only once, and the activity dispatches on
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.llCreatTeam = Utils.findRequiredViewAsType(source, R.id.ll_creatteam, "field 'llCreatTeam'", RelativeLayout.class);
    target.llJoinTeam = Utils.findRequiredViewAsType(source, R.id.ll_jointeam, "field 'llJoinTeam'", RelativeLayout.class);
    target.ivCreatTEam = Utils.findRequiredViewAsType(source, R.id.iv_creatteam, "field 'ivCreatTEam'", ImageView.class);
    target.ivJoin = Utils.findRequiredViewAsType(source, R.id.iv_jointeam, "field 'ivJoin'", ImageView.class);
    // Bound only for its click: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.noteam_btn_creat, "method 'onClick'");
    createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noteam_btn_join, "method 'onClick'");
    joinTeamView = view;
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
    NorTeamActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llCreatTeam = null;
    target.llJoinTeam = null;
    target.ivCreatTEam = null;
    target.ivJoin = null;

    // Detaching each listener drops the reference to the activity held by that anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    createTeamView.setOnClickListener(null);
    createTeamView = null;
    joinTeamView.setOnClickListener(null);
    joinTeamView = null;
  }
}
