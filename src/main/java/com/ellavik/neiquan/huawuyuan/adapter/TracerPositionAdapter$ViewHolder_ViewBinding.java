/*
 * Binds the three views of a TracerPositionAdapter row into its ViewHolder fields by resource id
 * and clears them again on unbind. ButterKnife.bind creates this object in the ViewHolder
 * constructor, so the fields are set before that constructor reads mTvPreice's colors.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TracerPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TracerPositionAdapter.ViewHolder target;

    @UiThread
    public TracerPositionAdapter$ViewHolder_ViewBinding(TracerPositionAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the field named in
        // the message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
        target.mTvPreice = Utils.findRequiredViewAsType(source, R.id.item_seleposition_price, "field 'mTvPreice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TracerPositionAdapter.ViewHolder target = this.target;
        // A repeated call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.mTvPreice = null;
        target.mTvTitle = null;
    }
}
