/*
 * Looks up the two text views of a SkillListAdapter.ViewHolder by id into tvTitle and tvContent.
 * unbind sets them back to null and throws if called a second time.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillListAdapter.ViewHolder target;

  @UiThread
  public SkillListAdapter$ViewHolder_ViewBinding(SkillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws an exception naming the field given in quotes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
