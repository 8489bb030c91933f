/*
 * Fills the fields of a TrackReainingAdapter.ViewHolder with views looked up by id in the inflated
 * row, and clears them again in unbind. The constructor does the lookups and unbind undoes them,
 * so a binding goes through one bind followed by at most one unbind.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TrackReainingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind, which sets it to null; a null target is how a second unbind is
   * detected.
   */
  private TrackReainingAdapter.ViewHolder target;

  @UiThread
  public TrackReainingAdapter$ViewHolder_ViewBinding(TrackReainingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type, and puts the quoted field description into that exception's message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_track_ll, "field 'linearLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_track_num, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.item_track_info, "field 'tvInfo'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.item_track_radio, "field 'tvRadio'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.item_track_run, "field 'tvRun'", TextView.class);
    target.tvRadioNor = Utils.findRequiredViewAsType(source, R.id.item_track_radionor, "field 'tvRadioNor'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.item_track_view, "field 'view'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.track_xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackReainingAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvRadio = null;
    target.tvRun = null;
    target.tvRadioNor = null;
    target.view = null;
    target.xRecyclerView = null;
  }
}
