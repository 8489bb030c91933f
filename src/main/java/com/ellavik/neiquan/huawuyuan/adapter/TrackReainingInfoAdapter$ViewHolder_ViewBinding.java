/*
 * Wires the four views of one track-training row into the fields of
 * TrackReainingInfoAdapter.ViewHolder, and clears them again on unbind. The constructor looks up
 * each view by id inside the row's view and casts it to the field's type. unbind nulls the same
 * four fields and can run only once per binding.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TrackReainingInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackReainingInfoAdapter.ViewHolder target;

  @UiThread
  public TrackReainingInfoAdapter$ViewHolder_ViewBinding(TrackReainingInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.btn = Utils.findRequiredViewAsType(source, R.id.item_track_info_btn, "field 'btn'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_track_info_content, "field 'tvContent'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_track_rl, "field 'relativeLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_tracktraining_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackReainingInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.tvContent = null;
    target.relativeLayout = null;
    target.textView = null;
  }
}
