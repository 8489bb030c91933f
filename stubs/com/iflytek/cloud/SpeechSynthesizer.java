// Stand-in for the iFlytek MSC speech SDK's SpeechSynthesizer (outside code that no registry serves): synthesis is a
// cloud service, so this keeps its parameters and walks the listener through one synthesis on the main looper
// (onSpeakBegin, buffer and speak progress to 100 %, onCompleted(null)) without producing sound.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Map<String, String> params = new HashMap<String, String>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        final int length = text == null ? 0 : text.length();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, null);
                for (int percent = 25; percent <= 100; percent += 25) {
                    listener.onSpeakProgress(percent, 0, length * percent / 100);
                }
                listener.onCompleted(null);
            }
        });
        return ErrorCode.SUCCESS;
    }
}
