// Stand-in for the NewbieGuide library's Controller (outside code that no registry serves): shows
// the guide's pages one after another as an overlay over the activity's content (dimmed, with the
// highlighted views left clear), at most once per label unless told to always show (the labels
// already shown are kept in SharedPreferences), and removes it.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnPageChangedListener pageChangedListener;
    private int current = -1;
    private GuideOverlay overlay;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages,
                      OnPageChangedListener pageChangedListener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
        this.pageChangedListener = pageChangedListener;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty() || overlay != null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Whether a label was shown is kept as a plain boolean here, so a label shows once unless
        // alwaysShow is set. The library instead counts showings per label in SharedPreferences
        // and compares them with a show count that defaults to one.
        if (!alwaysShow && prefs.getBoolean(String.valueOf(label), false)) {
            return;
        }
        prefs.edit().putBoolean(String.valueOf(label), true).apply();
        showPage(0);
    }

    /** Takes the guide off the screen, whatever page it was on. */
    public void remove() {
        removeOverlay();
        current = pages.size();
    }

    private void showPage(int index) {
        removeOverlay();
        current = index;
        if (index >= pages.size()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        GuidePage page = pages.get(index);
        overlay = new GuideOverlay(activity, page);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getLayoutRes() != 0) {
            View pageView = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(pageView);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(pageView, this);
            }
        }
        if (pageChangedListener != null) {
            pageChangedListener.onPageChanged(index);
        }
    }

    private void removeOverlay() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** Dims the screen except the page's highlighted views and takes every touch. */
    private class GuideOverlay extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] own = new int[2];

        GuideOverlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private Rect boundsOf(View view) {
            if (view == null || !view.isShown()) {
                return null;
            }
            view.getLocationInWindow(location);
            getLocationInWindow(own);
            int left = location[0] - own[0];
            int top = location[1] - own[1];
            return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            for (View view : page.getHighlightViews()) {
                Rect r = boundsOf(view);
                if (r != null) {
                    canvas.drawRoundRect(new RectF(r), 8, 8, clearPaint);
                }
            }
            canvas.restoreToCount(saved);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                List<View> views = page.getHighlightViews();
                List<HighlightOptions> options = page.getHighlightOptions();
                for (int i = 0; i < views.size(); i++) {
                    Rect r = boundsOf(views.get(i));
                    HighlightOptions option = options.get(i);
                    if (r != null && r.contains((int) event.getX(), (int) event.getY())
                            && option != null && option.getOnClickListener() != null) {
                        option.getOnClickListener().onClick(views.get(i));
                        return true;
                    }
                }
                if (page.isEverywhereCancelable()) {
                    showPage(current + 1);
                }
            }
            return true;
        }
    }
}
