/*
 * Binds WorkLogDesActivity's views from its layout into the activity's fields and sends clicks on
 * four of them (timeEt, share, back, complete) to the activity's single onClick. The one-argument
 * constructor takes the window's decor view as the root and hands off to the two-argument one,
 * which does the lookups. The four clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after it has nulled every activity field. unbind may run only
 * once for each binding.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.ContainsEmojiEditText;

public class WorkLogDesActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private WorkLogDesActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners; they hold the same
     * views as target.timeEt, share, back and complete, in that order.
     */
    private View view7f080116;
    private View view7f080128;
    private View view7f080113;
    private View view7f080119;

    /**
     * Binds against the whole window, so it must run after the activity's setContentView;
     * otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public WorkLogDesActivity_ViewBinding(WorkLogDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkLogDesActivity_ViewBinding(final WorkLogDesActivity target, View source) {
        this.target = target;

        // Temporary reused by the four views that need both a typed field and a listener.
        View view;
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        // An untyped lookup followed by a cast keeps the plain View reference, which is then
        // stored and given the listener.
        view = Utils.findRequiredView(source, R.id.time_et, "field 'timeEt' and method 'onClick'");
        target.timeEt = Utils.castView(view, R.id.time_et, "field 'timeEt'", TextView.class);
        view7f080116 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled on the main thread, so a double tap runs onClick once; all four listeners
        // call the same target.onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workdayEt = Utils.findRequiredViewAsType(source, R.id.workday_et, "field 'workdayEt'", EditText.class);
        target.countEt = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'countEt'", EditText.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
        target.averageEt = Utils.findRequiredViewAsType(source, R.id.average_et, "field 'averageEt'", EditText.class);
        target.phonecountEt = Utils.findRequiredViewAsType(source, R.id.phonecount_et, "field 'phonecountEt'", EditText.class);
        target.phonetimeEt = Utils.findRequiredViewAsType(source, R.id.phonetime_et, "field 'phonetimeEt'", EditText.class);
        target.noticeEt = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeEt'", EditText.class);
        target.linearEt = Utils.findRequiredViewAsType(source, R.id.linear_et, "field 'linearEt'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.workday = Utils.findRequiredViewAsType(source, R.id.workday, "field 'workday'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
        target.phonecount = Utils.findRequiredViewAsType(source, R.id.phonecount, "field 'phonecount'", TextView.class);
        target.phonetime = Utils.findRequiredViewAsType(source, R.id.phonetime, "field 'phonetime'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view7f080128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f080113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
        view7f080119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields need ContainsEmojiEditText in the layout; a plain EditText there makes the
        // cast throw.
        target.box7Et = Utils.findRequiredViewAsType(source, R.id.box7_et, "field 'box7Et'", ContainsEmojiEditText.class);
        target.box8Et = Utils.findRequiredViewAsType(source, R.id.box8_et, "field 'box8Et'", ContainsEmojiEditText.class);
        target.box7 = Utils.findRequiredViewAsType(source, R.id.box7, "field 'box7'", TextView.class);
        target.box8 = Utils.findRequiredViewAsType(source, R.id.box8, "field 'box8'", TextView.class);
        target.box9 = Utils.findRequiredViewAsType(source, R.id.box9, "field 'box9'", ContainsEmojiEditText.class);
        target.box10 = Utils.findRequiredViewAsType(source, R.id.box10, "field 'box10'", ContainsEmojiEditText.class);
        target.box11 = Utils.findRequiredViewAsType(source, R.id.box11, "field 'box11'", ContainsEmojiEditText.class);
        // The fields box12 and box13 take the ids ending in _et, while tvbox12 and tvbox13 below
        // take the bare ids box12 and box13, also as ContainsEmojiEditText; keep this pairing in
        // mind when renaming layout ids.
        target.box12 = Utils.findRequiredViewAsType(source, R.id.box12_et, "field 'box12'", ContainsEmojiEditText.class);
        target.box13 = Utils.findRequiredViewAsType(source, R.id.box13_et, "field 'box13'", ContainsEmojiEditText.class);
        target.tvbox9 = Utils.findRequiredViewAsType(source, R.id.tv_box9, "field 'tvbox9'", TextView.class);
        target.tvbox10 = Utils.findRequiredViewAsType(source, R.id.tvbox10, "field 'tvbox10'", TextView.class);
        target.tvbox11 = Utils.findRequiredViewAsType(source, R.id.tvbox11, "field 'tvbox11'", TextView.class);
        target.tvbox12 = Utils.findRequiredViewAsType(source, R.id.box12, "field 'tvbox12'", ContainsEmojiEditText.class);
        target.tvbox13 = Utils.findRequiredViewAsType(source, R.id.box13, "field 'tvbox13'", ContainsEmojiEditText.class);
    }

    /**
     * Subclasses that override unbind must call this one, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        WorkLogDesActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read as null, so code that runs after unbind must
        // not touch them.
        target.nameEt = null;
        target.timeEt = null;
        target.workdayEt = null;
        target.countEt = null;
        target.priceEt = null;
        target.averageEt = null;
        target.phonecountEt = null;
        target.phonetimeEt = null;
        target.noticeEt = null;
        target.linearEt = null;
        target.name = null;
        target.time = null;
        target.workday = null;
        target.count = null;
        target.price = null;
        target.average = null;
        target.phonecount = null;
        target.phonetime = null;
        target.notice = null;
        target.linear = null;
        target.date = null;
        target.share = null;
        target.popLinear = null;
        target.back = null;
        target.title = null;
        target.complete = null;
        target.box7Et = null;
        target.box8Et = null;
        target.box7 = null;
        target.box8 = null;
        target.box9 = null;
        target.box10 = null;
        target.box11 = null;
        target.box12 = null;
        target.box13 = null;
        target.tvbox9 = null;
        target.tvbox10 = null;
        target.tvbox11 = null;
        target.tvbox12 = null;
        target.tvbox13 = null;

        // The anonymous listeners capture target, so clearing them also removes the views' path
        // back to the activity.
        view7f080116.setOnClickListener(null);
        view7f080116 = null;
        view7f080128.setOnClickListener(null);
        view7f080128 = null;
        view7f080113.setOnClickListener(null);
        view7f080113 = null;
        view7f080119.setOnClickListener(null);
        view7f080119 = null;
    }
}
