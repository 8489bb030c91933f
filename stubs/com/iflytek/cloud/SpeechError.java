// Stand-in for the iFlytek MSC speech SDK's SpeechError (outside code that no registry serves): an error with a code and a description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    @Override
    public String toString() {
        return getMessage() + " (" + code + ")";
    }
}
