/*
 * Looks up each view of a TopicMessageAdapter row by its resource id, stores it in the matching
 * ViewHolder field, and later clears those fields again. ButterKnife.bind in the ViewHolder
 * constructor creates this object, and unbind may then be called once to drop the view references.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TopicMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopicMessageAdapter.ViewHolder target;

    @UiThread
    public TopicMessageAdapter$ViewHolder_ViewBinding(TopicMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception whose message names the field when the row layout lacks
        // that id or the view found has another type.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvTime'", TextView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalS, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.llCntent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'llCntent'", LinearLayout.class);
        target.tvDeleteMessage = Utils.findRequiredViewAsType(source, R.id.delete_message, "field 'tvDeleteMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicMessageAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so a binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mTvTime = null;
        target.horizontalScrollView = null;
        target.llCntent = null;
        target.tvDeleteMessage = null;
    }
}
