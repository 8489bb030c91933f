package com.ellavik.neiquan.huawuyuan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The app's popups: bottom sheets (pictures, share, comment box) that dim the screen's content
 * while they show, drop-down lists under a tab or type bar, and a small menu under an icon. A tap
 * outside or the back key closes them (except showPopImgNoDiss); closing undoes the dimming
 * however the popup was closed.
 */
public class PopupWindowUtil {
    private static final float DIM = 0.5f;

    /**
     * A bottom sheet over the screen; the content layout is dimmed while it shows.
     */
    public static PopupWindow showPopImg(Context context, View popView, LinearLayout dimView) {
        PopupWindow pop = create(popView, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setOnDismissListener(undimmer(dimView));
        if (canShow(context, dimView)) {
            pop.showAtLocation(dimView, Gravity.BOTTOM, 0, 0);
            dimView.setAlpha(DIM);
        }
        return pop;
    }

    /**
     * A bottom sheet that a tap outside does not close (work in progress); only the back key or
     * the screen closes it.
     */
    public static PopupWindow showPopImgNoDiss(Context context, View popView, LinearLayout dimView) {
        final PopupWindow pop = create(popView, ViewGroup.LayoutParams.MATCH_PARENT, false);
        pop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean outside = event.getX() < 0 || event.getY() < 0
                        || event.getX() >= v.getWidth() || event.getY() >= v.getHeight();
                return event.getAction() == MotionEvent.ACTION_OUTSIDE || outside;
            }
        });
        pop.setOnDismissListener(undimmer(dimView));
        if (canShow(context, dimView)) {
            pop.showAtLocation(dimView, Gravity.BOTTOM, 0, 0);
            dimView.setAlpha(DIM);
        }
        return pop;
    }

    /**
     * A small menu just under the icon.
     */
    public static PopupWindow showPopImg2(Context context, View popView, ImageView anchor) {
        PopupWindow pop = create(popView, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (canShow(context, anchor)) {
            pop.showAsDropDown(anchor);
        }
        return pop;
    }

    /**
     * A full-width list that drops from the bottom of the tab that opened it, with the content
     * dimmed. The tab's arrow (turned by the screen) turns back and its highlight goes when the
     * list closes. The title bar only lends its window.
     */
    public static PopupWindow showPopImgBtm(Context context, View popView, View titleView, LinearLayout dimView,
                                            final ImageView arrow, final LinearLayout tab) {
        PopupWindow pop = create(popView, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final PopupWindow.OnDismissListener undim = undimmer(dimView);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                undim.onDismiss();
                arrow.setRotation(0);
                tab.setBackground(null);
            }
        });
        if (canShow(context, titleView)) {
            int[] location = new int[2];
            tab.getLocationOnScreen(location);
            pop.showAtLocation(titleView, Gravity.TOP | Gravity.START, 0, location[1] + tab.getHeight());
            dim(dimView);
        }
        return pop;
    }

    /**
     * A full-width list dropping under the type bar.
     */
    public static PopupWindow showPopType(Context context, View popView, View typeBar) {
        PopupWindow pop = create(popView, ViewGroup.LayoutParams.MATCH_PARENT, true);
        if (canShow(context, typeBar)) {
            pop.showAsDropDown(typeBar);
        }
        return pop;
    }

    /**
     * Like showPopType, with the content dimmed while the list shows.
     */
    public static PopupWindow showPopAlpa(Activity activity, View popView, View typeBar, LinearLayout dimView) {
        PopupWindow pop = create(popView, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setOnDismissListener(undimmer(dimView));
        if (canShow(activity, typeBar)) {
            pop.showAsDropDown(typeBar);
            dim(dimView);
        }
        return pop;
    }

    /**
     * Closes the popup (if any) and undoes the dimming.
     */
    public static void dismiss(Context context, PopupWindow pop, LinearLayout dimView) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        if (dimView != null) {
            dimView.setAlpha(1f);
        }
    }

    /**
     * Closes a popup that dims nothing.
     */
    public static void dismiss2(Context context, PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    private static PopupWindow create(View popView, int width, boolean outsideCloses) {
        // a content view still held by an earlier popup of the same screen is taken over
        if (popView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popView.getParent()).removeView(popView);
        }
        PopupWindow pop = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(outsideCloses);
        return pop;
    }

    private static void dim(LinearLayout dimView) {
        if (dimView != null) {
            dimView.setAlpha(DIM);
        }
    }

    private static PopupWindow.OnDismissListener undimmer(final LinearLayout dimView) {
        return new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimView != null) {
                    dimView.setAlpha(1f);
                }
            }
        };
    }

    /**
     * A popup needs a live window to show in.
     */
    private static boolean canShow(Context context, View anchor) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        return anchor != null && anchor.getWindowToken() != null;
    }
}
