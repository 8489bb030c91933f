// Stand-in for the NewbieGuide library's HighlightOptions (outside code that no registry serves):
// what a tap on a highlighted view does while its guide page is shown.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
