/*
 * Connects a LanguageListAdapter.ViewHolder to its row views. The constructor finds two required
 * TextViews by id in the row and stores them in the holder's fields. unbind clears those fields
 * and the stored holder, and it may run only once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class LanguageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LanguageListAdapter.ViewHolder target;

    @UiThread
    public LanguageListAdapter$ViewHolder_ViewBinding(LanguageListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
