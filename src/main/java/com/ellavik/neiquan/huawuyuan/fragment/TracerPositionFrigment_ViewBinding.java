/*
 * Butter Knife binding for TracerPositionFrigment. The constructor finds the view with id
 * xrecyclerview in the given root, checks that it is an XRecyclerView and stores it in the
 * fragment, failing if it is absent. unbind() clears that field, and calling it a second time
 * throws.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TracerPositionFrigment_ViewBinding implements Unbinder {
    private TracerPositionFrigment target;

    @UiThread
    public TracerPositionFrigment_ViewBinding(TracerPositionFrigment target, View source) {
        this.target = target;

        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TracerPositionFrigment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
    }
}
