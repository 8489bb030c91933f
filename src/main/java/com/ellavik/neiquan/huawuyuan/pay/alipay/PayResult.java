/*
 * The constructor walks the raw text with PART, and each match closes the previous part. A part's
 * value runs from just after its "{" to the last "}" before the next match, or before the end of
 * the text for the final part. Keys other than the three are ignored, a missing part leaves its
 * field empty, and null input leaves all three fields empty.
 */
package com.ellavik.neiquan.huawuyuan.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into
 * its parts. resultStatus 9000 means paid, 8000 waiting for confirmation, anything else not paid.
 */
public class PayResult {
    /**
     * A key counts only at the start of the text or right after a ';', so a '=' or '{' inside a
     * value does not open a new part.
     */
    private static final Pattern PART = Pattern.compile("(?:^|;)\\s*(\\w+)=\\{");

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PART.matcher(rawResult);
        String key = null;
        int start = 0;
        while (m.find()) {
            if (key != null) {
                put(key, value(rawResult, start, m.start()));
            }
            key = m.group(1);
            start = m.end();
        }
        if (key != null) {
            put(key, value(rawResult, start, rawResult.length()));
        }
    }

    /** The text between "key={" and the last "}" before the next part. */
    private static String value(String raw, int start, int end) {
        // For "resultStatus={9000};memo={}", the first value spans 14 to 19, and the last "}"
        // before 19 is at 18, which gives "9000". If there is no "}" in that range, the text up to
        // the end is kept, so "memo={abc" gives "abc".
        int close = raw.lastIndexOf('}', end - 1);
        return close >= start ? raw.substring(start, close) : raw.substring(start, end);
    }

    private void put(String key, String value) {
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("result".equals(key)) {
            result = value;
        } else if ("memo".equals(key)) {
            memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // This rebuilds the same key={value} form from the three fields, so a logged result reads
        // like the raw answer.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
