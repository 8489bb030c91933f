/*
 * Connects TeamMangerFragment's fields and clicks to the inflated layout: the constructor looks up
 * each required view by id, casts it into the matching fragment field, and gives four clickable
 * views a debouncing listener that forwards to the fragment's onClick. unbind reverses this by
 * clearing the fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TeamMangerFragment_ViewBinding implements Unbinder {
  private TeamMangerFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners; tv_creatteam has
   * no fragment field, so this is its only reference.
   */
  private View hottopicView;
  private View learningcommunityView;
  private View rlTeamView;
  private View creatTeamView;

  @UiThread
  public TeamMangerFragment_ViewBinding(final TeamMangerFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Each clickable view is looked up once and used for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.help_hottopic, "field 'hottopic' and method 'onClick'");
    target.hottopic = Utils.castView(view, R.id.help_hottopic, "field 'hottopic'", TextView.class);
    hottopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_learningcommunity, "field 'learningcommunity' and method 'onClick'");
    target.learningcommunity = Utils.castView(view, R.id.help_learningcommunity, "field 'learningcommunity'", TextView.class);
    learningcommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlTeam' and method 'onClick'");
    target.rlTeam = Utils.castView(view, R.id.rl_person, "field 'rlTeam'", RelativeLayout.class);
    rlTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadLabel'", TextView.class);
    // tv_creatteam is bound only for its click, which onClick handles in the same case as
    // rl_person.
    view = Utils.findRequiredView(source, R.id.tv_creatteam, "method 'onClick'");
    creatTeamView = view;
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
    TeamMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.hottopic = null;
    target.learningcommunity = null;
    target.typeRecycler = null;
    target.rlTeam = null;
    target.tvCompany = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.unreadLabel = null;

    hottopicView.setOnClickListener(null);
    hottopicView = null;
    learningcommunityView.setOnClickListener(null);
    learningcommunityView = null;
    rlTeamView.setOnClickListener(null);
    rlTeamView = null;
    creatTeamView.setOnClickListener(null);
    creatTeamView = null;
  }
}
