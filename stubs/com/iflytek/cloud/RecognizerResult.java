// Stand-in for the iFlytek MSC speech SDK's RecognizerResult (outside code that no registry serves): one piece of recognised text as JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
