/*
 * Connects each view field of a NewFriendMessageAdapter.ViewHolder to its child in an inflated
 * row, and later releases those fields. The constructor looks up every required id in the source
 * view and casts it to the field's type. unbind clears the same fields and may run once only: a
 * second call finds the target already null and throws.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class NewFriendMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendMessageAdapter.ViewHolder target;

  @UiThread
  public NewFriendMessageAdapter$ViewHolder_ViewBinding(NewFriendMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, and the quoted field name
    // appears in that error message.
    target.avator = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avator'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agreeBtn'", Button.class);
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuseBtn'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalS, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llCntent = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'llCntent'", RelativeLayout.class);
    target.tvDeleteMessage = Utils.findRequiredViewAsType(source, R.id.delete_message, "field 'tvDeleteMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the guard above instead
    // of clearing the fields twice.
    this.target = null;

    target.avator = null;
    target.name = null;
    target.message = null;
    target.agreeBtn = null;
    target.refuseBtn = null;
    target.tvTime = null;
    target.horizontalScrollView = null;
    target.llCntent = null;
    target.tvDeleteMessage = null;
  }
}
