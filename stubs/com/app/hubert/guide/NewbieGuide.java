// Stand-in for the NewbieGuide library's entry point (outside code that no registry serves):
// collects a guide's label and pages and hands them to a Controller, which shows each page as an
// overlay on the activity once per label.
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;
        private OnPageChangedListener pageChangedListener;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnPageChangedListener(OnPageChangedListener listener) {
            this.pageChangedListener = listener;
            return this;
        }

        /**
         * A missing label is not refused here, unlike the library, which throws when no label was
         * set. Controller then keys such a guide under the text "null".
         */
        public Controller build() {
            Activity host = activity != null ? activity : fragment.getActivity();
            return new Controller(host, label, alwaysShow, pages, pageChangedListener);
        }

        public Controller show() {
            Controller controller = build();
            controller.show();
            return controller;
        }
    }
}
