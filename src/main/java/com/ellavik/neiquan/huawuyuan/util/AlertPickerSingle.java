/*
 * Shows a full-width dialog anchored to the bottom of the screen, holding one or two scrolling
 * pickers, and reports the chosen items to a listener when it closes. A Builder gathers the lists,
 * default indexes, title and listeners; show builds the view through create, wires the pickers and
 * buttons, and displays the dialog. The second picker follows the first: it stays hidden until the
 * first leaves index 0, then jumps to the same index, and Confirm refuses any second choice below
 * that index. Results are delivered from the dismiss listener, so every way of closing passes
 * through one reporting path.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;

import java.util.ArrayList;

public class AlertPickerSingle extends Dialog {

    /**
     * Requires an Activity context, since it is cast to Activity to become the owner; any other
     * Context throws ClassCastException.
     */
    protected AlertPickerSingle(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    /**
     * Unlike the other constructor, this one sets no owner activity and sizes the window at once;
     * onCreate later also anchors it to the bottom.
     */
    protected AlertPickerSingle(Context context, int theme) {
        super(context, theme);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Single-list result: the index and text of the first picker; the dismiss handler always
     * passes cancel as false.
     */
    public interface OnItemSelectListener {
        void endSelect(AlertPickerSingle dialog, boolean cancel, int index, String text);
    }

    /**
     * Two-list result: adds the second picker's index and text as id2 and text2.
     */
    public interface OnItemSelectListenerTwo {
        void endSelect(AlertPickerSingle dialog, boolean cancel, int index, String text, int id2, String text2);
    }

    public static class Builder {
        private ArrayList<String> itemTextList;
        private ArrayList<String> itemTextTwoList;

        private AlertPickerSingle chooser;
        private OnItemSelectListener onItemClickListener;
        private OnItemSelectListenerTwo onItemClickListenerTwo;
        private CharSequence title;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private Context context;
        /**
         * The confirm requirement holds only when a title is set; without a title, any dismissal
         * reports the current selection.
         */
        private boolean isCall = false;//点击确定后才回调
        private int defaultIndex = 0;
        /**
         * Floor for the second picker, overwritten with the first picker's index whenever that
         * changes, so it serves both as the second picker's default and as the minimum Confirm
         * accepts.
         */
        private int defaultIndexTwo = 0;
        private int id = 0;
        private int id2 = 2;

        public Builder(Context context) {
            chooser = new AlertPickerSingle(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertPickerSingle(context, theme);
            this.context = context;
            init();
        }

        public Builder setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {

            this.onItemClickListener = listener;
            return this;
        }

        public Builder setOnItemSelectListenerTwo(OnItemSelectListenerTwo listener) {

            this.onItemClickListenerTwo = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {

            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setData(ArrayList<String> itemTextList) {
            this.itemTextList = itemTextList;
            return this;
        }

        public Builder setDataTwo(ArrayList<String> itemTextTwoList) {
            this.itemTextTwoList = itemTextTwoList;
            return this;
        }

        public Builder setDefaultIndexTwo(int defaultIndexTwo) {
            this.defaultIndexTwo = defaultIndexTwo;
            return this;
        }

        private void init() {

        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOnOutSide) {
            this.canceledOnTouchOutside = touchOnOutSide;
            return this;
        }

        /**
         * Inflates picker_single, fills the pickers, attaches all listeners and returns the same
         * dialog instance created in the Builder constructor.
         */
        private AlertPickerSingle create() {
            if (chooser == null) {
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.picker_single, null);

            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            final TextView titleTV = (TextView) view.findViewById(R.id.title_tv);
            final TextView confirm = (TextView) view.findViewById(R.id.confirm_tv);
            final ScrollerNumberPicker scrollPic = (ScrollerNumberPicker) view.findViewById(R.id.scroll_pic);
            final ScrollerNumberPicker scrollPicTwo = (ScrollerNumberPicker) view.findViewById(R.id.scroll_two);


            // Besides its display, the title decides whether closing without Confirm still reports
            // a result; see the dismiss listener below.
            if (title != null) {
                titleTV.setVisibility(View.VISIBLE);
                titleTV.setText(title);
            } else
                titleTV.setVisibility(View.GONE);

            scrollPic.setData(itemTextList);
            scrollPic.setDefault(defaultIndex);
            // The second picker gets data only when its list is non-empty, and it starts invisible
            // but still taking space until the first picker leaves index 0.
            if (itemTextTwoList != null && itemTextTwoList.size() > 0) {
                scrollPicTwo.setVisibility(View.INVISIBLE);
                scrollPicTwo.setData(itemTextTwoList);
                scrollPicTwo.setDefault(defaultIndexTwo);
            }
            scrollPic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

                @Override
                public void endSelect(int id, String text) {
                    // Resetting defaultIndexTwo to 0 here also lowers Confirm's floor to 0 while
                    // the second picker is locked.
                    if (id == 0 && scrollPicTwo != null) {
                        defaultIndexTwo = id;
                        scrollPicTwo.setDefault(id);
                        //当月薪为0时，无法选择实际月薪
                        scrollPicTwo.setEnable(false);
                    } else {
                        scrollPicTwo.setEnable(true);
                        // Example: stopping the first picker at index 3 moves the second to index
                        // 3 and sets defaultIndexTwo and id2 to 3, so Confirm passes until the
                        // second picker is scrolled below 3.
                        if (itemTextTwoList != null && itemTextTwoList.size() > 0) {
                            scrollPicTwo.setVisibility(View.VISIBLE);
                            defaultIndexTwo = id;
                            scrollPicTwo.setDefault(id);
                            id2 = id;
                        }
                    }
                }

                @Override
                public void selecting(int id, String text) {
                    // While scrolling, index 0 removes the second picker from the layout, whereas
                    // endSelect only disables it.
                    if (id == 0) {
                        scrollPicTwo.setVisibility(View.GONE);
                    } else {
                        if (itemTextTwoList != null && itemTextTwoList.size() > 0) {
                            scrollPicTwo.setVisibility(View.VISIBLE);
                            defaultIndexTwo = id;
                            scrollPicTwo.setDefault(id);
                            id2 = id;
                        }
                    }
                }
            });

            scrollPicTwo.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

                @Override
                public void endSelect(int id, String text) {
                    // id2 tracks the second picker's live position for Confirm's check; the
                    // reported result reads the picker's own selection instead.
                    id2 = id;
                    LogUtil.i("endselect=====" + id);
                }

                @Override
                public void selecting(int id, String text) {
                    id2 = id;
                }

            });

            confirm.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Example: with a floor of 3, leaving the second picker at 1 shows a toast and
                    // keeps the dialog open; only a passing check sets isCall before dismissing.
                    if (itemTextTwoList != null && itemTextTwoList.size() > 0) {
                        if (id2 < defaultIndexTwo) {
                            ToastUtil.showTest(context, "请选择大于初始薪资的薪资");
                            return;
                        }
                    }
                    isCall = true;
                    chooser.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses without setting isCall, so a titled dialog reports nothing, while
                    // an untitled one still reports the current selection.
                    chooser.dismiss();
                }
            });

            chooser.setCancelable(cancelable);
            chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
            chooser.setContentView(view);

            chooser.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The single-list listener takes precedence when both are set; the two-list
                    // listener is called only if the second list is non-empty.
                    if (onItemClickListener != null) {
                        if (title != null && !isCall)
                            return;
                        else
                            onItemClickListener.endSelect(chooser, false, scrollPic.getSelected(), scrollPic.getSelectedText());
                    } else if (onItemClickListenerTwo != null) {
                        if (title != null && !isCall)
                            return;
                        if (itemTextTwoList == null || itemTextTwoList.size() <= 0)
                            return;
                        onItemClickListenerTwo.endSelect(chooser, false, scrollPic.getSelected(), scrollPic.getSelectedText(),
                                scrollPicTwo.getSelected(), scrollPicTwo.getSelectedText());
                    }
                }
            });
            return chooser;

        }

        /**
         * Each call rebuilds the view and shows the same dialog instance again, because the
         * chooser is created once in the Builder constructor.
         */
        public AlertPickerSingle show() {
            create().show();
            return chooser;
        }
    }
}
