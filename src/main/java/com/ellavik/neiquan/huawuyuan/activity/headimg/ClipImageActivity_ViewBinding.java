/*
 * Binds ClipImageActivity's three views (sure, clip, iv) from its layout and sends clicks on sure
 * to the activity's onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind nulls the fields, removes that listener, and
 * throws if it is called a second time.
 */
package com.ellavik.neiquan.huawuyuan.activity.headimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.headimg.ClipImageLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
    private ClipImageActivity target;

    /**
     * The sure view, kept so that unbind can remove its click listener.
     */
    private View view7f080270;

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no act_clipimage_sure, or if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.act_clipimage_sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.act_clipimage_sure, "field 'sure'", TextView.class);
        view7f080270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clip = Utils.findRequiredViewAsType(source, R.id.act_clipimage_clip, "field 'clip'", ClipImageLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipImageActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sure = null;
        target.clip = null;
        target.iv = null;

        view7f080270.setOnClickListener(null);
        view7f080270 = null;
    }
}
