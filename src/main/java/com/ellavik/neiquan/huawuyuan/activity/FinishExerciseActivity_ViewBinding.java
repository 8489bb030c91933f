/*
 * Uses ButterKnife to connect FinishExerciseActivity's annotated fields and click handler to the
 * views of its layout, and undoes that in unbind. The constructor looks up each view by id under
 * source, requiring each one to exist. It wires tv_back, tv_submit and tv_save to target.onClick
 * through debouncing listeners. unbind clears those fields and removes the listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
    private FinishExerciseActivity target;

    private View view2131821913;
    private View view2131821911;
    private View view2131821912;

    @UiThread
    public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishExerciseActivity_ViewBinding(final FinishExerciseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout or has another type,
        // naming the field in the message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvMiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_miao_num, "field 'tvMiaoNum'", TextView.class);
        target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131821913 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131821911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131821912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishExerciseActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.popLinear = null;
        target.llContent = null;
        target.tvMiaoNum = null;
        target.tvMiao = null;
        target.tvFen = null;

        // The three click views are kept in fields so their listeners can be removed here.
        view2131821913.setOnClickListener(null);
        view2131821913 = null;
        view2131821911.setOnClickListener(null);
        view2131821911 = null;
        view2131821912.setOnClickListener(null);
        view2131821912 = null;
    }
}
