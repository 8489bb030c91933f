// Stand-in for the Hyphenate IM SDK's HyphenateException (outside code that no registry serves):
// the checked error the stand-in managers throw when a chat, group or contact call cannot be done.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
