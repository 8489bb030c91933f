// Stand-in for the Hyphenate IM SDK's EMCursorResult (outside code that no registry serves): one
// page of results and the cursor of the next page (null when this is the last).
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
