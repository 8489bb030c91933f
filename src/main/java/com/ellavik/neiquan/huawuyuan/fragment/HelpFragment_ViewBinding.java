/*
 * Binds the title bar views of HelpFragment and its four entry TextViews, and routes clicks on
 * those entries to its onClick. Each entry is looked up once and used twice: it is cast into the
 * fragment's field, and it is kept in a local field so unbind can remove its listener. Every
 * lookup is required, so a missing id fails when the binding is created. unbind clears the
 * fragment fields and detaches the listeners, and it may be called only once.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    private View aboutusView;
    private View helpView;
    private View contactusView;
    private View feedbackView;

    @UiThread
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler. The message names both, so a
        // missing id reports which field and which method needed it.
        view = Utils.findRequiredView(source, R.id.help_aboutus, "field 'aboutus' and method 'onClick'");
        // castView checks that the found view is a TextView and throws otherwise, naming the
        // field.
        target.aboutus = Utils.castView(view, R.id.help_aboutus, "field 'aboutus'", TextView.class);
        aboutusView = view;
        // The debouncing listener ignores extra clicks that come before the current one is
        // handled, so a quick double tap opens the target screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_help, "field 'help' and method 'onClick'");
        target.help = Utils.castView(view, R.id.help_help, "field 'help'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_contactus, "field 'contactus' and method 'onClick'");
        target.contactus = Utils.castView(view, R.id.help_contactus, "field 'contactus'", TextView.class);
        contactusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_feedback, "field 'feedback' and method 'onClick'");
        target.feedback = Utils.castView(view, R.id.help_feedback, "field 'feedback'", TextView.class);
        feedbackView = view;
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
        HelpFragment target = this.target;
        // A second unbind throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled first. After that, each stored entry view loses
        // its listener, which releases the inner class holding the fragment.
        target.back = null;
        target.title = null;
        target.aboutus = null;
        target.help = null;
        target.contactus = null;
        target.feedback = null;

        aboutusView.setOnClickListener(null);
        aboutusView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        contactusView.setOnClickListener(null);
        contactusView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
