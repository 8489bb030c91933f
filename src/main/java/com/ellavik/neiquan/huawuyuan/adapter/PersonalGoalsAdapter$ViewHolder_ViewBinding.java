/*
 * Fills the seven TextView fields of PersonalGoalsAdapter.ViewHolder from a row view and clears
 * them again on unbind. The constructor runs when ButterKnife.bind is called on the holder, and
 * unbind may succeed only once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PersonalGoalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalGoalsAdapter.ViewHolder target;

  @UiThread
  public PersonalGoalsAdapter$ViewHolder_ViewBinding(PersonalGoalsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView; the quoted field name identifies the field in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_teletime, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_telenum, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_piecenum, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_pieceTime, "field 'mTvDream'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalGoalsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvMoney = null;
  }
}
