/*
 * Connects AudioListAdapter.ViewHolder to its row view by filling mTvUserName from audio_name and
 * mTvContent from audio_time. The constructor throws if either view is missing or is not a
 * TextView. unbind clears both fields and may run once only.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class AudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHolder target;

  @UiThread
  public AudioListAdapter$ViewHolder_ViewBinding(AudioListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.audio_name, "field 'mTvUserName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvContent = null;
  }
}
