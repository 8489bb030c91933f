/*
 * Looks up each TextView that NewWorkLogAdapter.ViewHolder needs from its row view, stores them in
 * the holder's fields, and clears them again on unbind. The constructor fills all thirteen fields
 * from one source view and keeps the holder in target. unbind reads that reference, nulls it, then
 * nulls every field. So the constructor must run before unbind, and unbind may succeed only once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class NewWorkLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NewWorkLogAdapter.ViewHolder target;

  @UiThread
  public NewWorkLogAdapter$ViewHolder_ViewBinding(NewWorkLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not a
    // TextView. The quoted field name goes into that error so it says which holder field could not
    // be bound.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_call_ok_num, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_call_lv, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_new_person, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_go_to, "field 'mTvAdd'", TextView.class);
    target.mTvOkPerson = Utils.findRequiredViewAsType(source, R.id.tv_ok_person, "field 'mTvOkPerson'", TextView.class);
    target.mTvCbjs = Utils.findRequiredViewAsType(source, R.id.tv_cbjs, "field 'mTvCbjs'", TextView.class);
    target.mTvTbjs = Utils.findRequiredViewAsType(source, R.id.tv_tbjs, "field 'mTvTbjs'", TextView.class);
    target.mTvTbl = Utils.findRequiredViewAsType(source, R.id.tv_tbl, "field 'mTvTbl'", TextView.class);
    target.mTvCbjj = Utils.findRequiredViewAsType(source, R.id.tv_cbjj, "field 'mTvCbjj'", TextView.class);
    target.mTvJcggf = Utils.findRequiredViewAsType(source, R.id.tv_jcbbf, "field 'mTvJcggf'", TextView.class);
  }

  /**
   * Drops the references to the row's views so the holder no longer points at them.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewWorkLogAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvOkPerson = null;
    target.mTvCbjs = null;
    target.mTvTbjs = null;
    target.mTvTbl = null;
    target.mTvCbjj = null;
    target.mTvJcggf = null;
  }
}
