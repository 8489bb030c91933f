/*
 * Binds the two TextViews of a SchoolListAdapter.ViewHolder to views in its row layout and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * may run only once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.ViewHolder target;

  @UiThread
  public SchoolListAdapter$ViewHolder_ViewBinding(SchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in the row and casts it to TextView. A missing id or
    // a wrong view type throws, and the error names the field quoted here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
