/*
 * Wraps the platform android.app.AlertDialog.Builder. Each setter forwards to it and returns this
 * for chaining, the resource-id overloads resolve their text through the context first, and create
 * builds the platform dialog without showing it. setUpdateButton uses the neutral slot, so a
 * dialog holds at most one positive, one negative and one neutral button.
 */
package com.ellavik.neiquan.huawuyuan.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's question dialog: a title, a message and up to three buttons (yes, no, and the single
 * "update" button of notices such as the sign-in prompts).
 */
public class AlertDialog {

    public static class Builder {
        private final Context context;
        /**
         * All settings gather here; each create call builds a new dialog from the settings held at
         * that time.
         */
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            this.context = context;
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        /**
         * Resource-id overloads go through Context.getString, which throws
         * Resources.NotFoundException for an unknown id.
         */
        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setUpdateButton(String text, DialogInterface.OnClickListener listener) {
            // Uses the neutral button; a second call replaces the first text and listener.
            builder.setNeutralButton(text, listener);
            return this;
        }

        public Builder setCanceled(boolean cancelable) {
            // With false, the back key does not dismiss the dialog.
            builder.setCancelable(cancelable);
            return this;
        }

        public android.app.AlertDialog create() {
            return builder.create();
        }
    }
}
