/*
 * Binds the three panel layouts of EveryDayFragment and wires thirteen cell views to its onClick,
 * then undoes all of it in unbind. Each cell view is looked up as required, kept in its own field,
 * and given a debouncing click listener that forwards the clicked view to target.onClick. That
 * method picks the action by view id. The fields exist so that unbind can detach each listener
 * before dropping its reference.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class EveryDayFragment_ViewBinding implements Unbinder {
    private EveryDayFragment target;

    /**
     * One field for each clicked cell. unbind needs them to remove the listeners it set, since the
     * fragment itself holds no reference to these views.
     */
    private View mondayView;
    private View tuView;
    private View thView;
    private View weView;
    private View frView;
    private View oneView;
    private View towView;
    private View threeView;
    private View fourView;
    private View fiveView;
    private View beginningView;
    private View middleView;
    private View endView;

    @UiThread
    public EveryDayFragment_ViewBinding(final EveryDayFragment target, View source) {
        this.target = target;

        // These lookups throw when an id is missing or is not a LinearLayout, so a layout change
        // that drops a panel fails at bind time.
        target.llEveryDay = Utils.findRequiredViewAsType(source, R.id.ll_everyday, "field 'llEveryDay'", LinearLayout.class);
        target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        View view;
        // Cells are only clicked and never stored on the fragment, so findRequiredView is used
        // without a cast. The message names the method the view exists for.
        view = Utils.findRequiredView(source, R.id.rl_monday, "method 'onClick'");
        mondayView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the current
        // one has been handled and the main thread has moved on. This stops a double tap from
        // opening two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tu, "method 'onClick'");
        tuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listeners are set in this order; it has no effect on behaviour, because onClick switches
        // on the view id and not on the order of wiring.
        view = Utils.findRequiredView(source, R.id.rl_th, "method 'onClick'");
        thView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_we, "method 'onClick'");
        weView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fr, "method 'onClick'");
        frView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_one, "method 'onClick'");
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tow, "method 'onClick'");
        towView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_three, "method 'onClick'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_four, "method 'onClick'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_five, "method 'onClick'");
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_beginning, "method 'onClick'");
        beginningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_middle, "method 'onClick'");
        middleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end, "method 'onClick'");
        endView = view;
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
        EveryDayFragment target = this.target;
        // A second unbind throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEveryDay = null;
        target.llWeek = null;
        target.llMonth = null;

        // Clearing each listener drops the inner class that captured the fragment, so views that
        // outlive the fragment do not keep it reachable.
        mondayView.setOnClickListener(null);
        mondayView = null;
        tuView.setOnClickListener(null);
        tuView = null;
        thView.setOnClickListener(null);
        thView = null;
        weView.setOnClickListener(null);
        weView = null;
        frView.setOnClickListener(null);
        frView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        towView.setOnClickListener(null);
        towView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        beginningView.setOnClickListener(null);
        beginningView = null;
        middleView.setOnClickListener(null);
        middleView = null;
        endView.setOnClickListener(null);
        endView = null;
    }
}
