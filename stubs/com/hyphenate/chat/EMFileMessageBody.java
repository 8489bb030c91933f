// Stand-in for the Hyphenate IM SDK's EMFileMessageBody (outside code that no registry serves):
// a message body that is a local file (a video or a voice recording), handed on as its path.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }
}
