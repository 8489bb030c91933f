// Stand-in for the Hyphenate IM SDK's EMTextMessageBody (outside code that no registry serves):
// the text of a text message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
