/*
 * Binds the results screen's title views into EvalutionResultsActivity and attaches one debouncing
 * click listener, on the finish button, which calls the activity's onClick. unbind() clears the
 * two fields and that listener, and it can run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class EvalutionResultsActivity_ViewBinding implements Unbinder {
    private EvalutionResultsActivity target;

    private View view2131820909;

    @UiThread
    public EvalutionResultsActivity_ViewBinding(EvalutionResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvalutionResultsActivity_ViewBinding(final EvalutionResultsActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is only stored here; the activity hides it, so it gets no listener.
        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        // The finish button gets no field in the activity; this binding keeps it only to remove
        // its listener later.
        view = Utils.findRequiredView(source, R.id.evalution_over, "method 'onClick'");
        view2131820909 = view;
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
        EvalutionResultsActivity target = this.target;
        // Nulling target right after this check means any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;

        view2131820909.setOnClickListener(null);
        view2131820909 = null;
    }
}
