// Stand-in for the Hyphenate IM SDK's EMVideoMessageBody (outside code that no registry serves):
// a video file and its length in seconds.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {

    private final int duration;

    public EMVideoMessageBody(String localUrl, int duration) {
        super(localUrl);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
