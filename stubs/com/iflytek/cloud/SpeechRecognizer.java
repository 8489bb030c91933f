// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (outside code that no registry serves). Recognition is a
// cloud service; here the local part is real and the text is given: startListening records the microphone with
// android.media.AudioRecord (silence when no microphone can be opened) into ASR_AUDIO_PATH, reports the volume
// (0-30) and ends by itself after VAD_BOS ms without voice or VAD_EOS ms of silence after voice, or on stopListening.
// The text it answers with comes from the stand-in key "stand_in_text" (setParameter, or SpeechUtility.createUtility
// "stand_in_text=...") or, when "asr_source_path" names an audio file (read instead of the microphone), from that
// file's name without extension; without either it answers an empty result. Listener order, on the main looper:
// onBeginOfSpeech, onResult(text, false) when there is text, onVolumeChanged..., onEndOfSpeech, onResult(.., true).
// cancel() stops at once and calls nothing more. Results are JSON {"ws":[{"cw":[{"w":"text"}]}]}.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final String TEXT_KEY = "stand_in_text";
    private static final String SOURCE_PATH_KEY = "asr_source_path";
    private static final int VOICE_LEVEL = 18;
    private static final long MAX_SPEECH_MS = 60000;
    private static final long CHUNK_MS = 100;

    private final Map<String, String> params = new HashMap<String, String>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int session;
    private volatile boolean stopRequested;

    private SpeechRecognizer() {
    }

    /**
     * Each call builds a new recognizer in this stub, unlike the iFlytek SDK, whose
     * createRecognizer hands out one shared instance.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final int id = ++session;
        stopRequested = false;
        final String text = recognisedText();
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                if (text.length() > 0) {
                    listener.onResult(new RecognizerResult(resultJson(text)), false);
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                listen(id, listener);
            }
        }, "SpeechRecognizer").start();
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        stopRequested = true;
    }

    public void cancel() {
        session++;
        stopRequested = true;
    }

    private String param(String key) {
        String value = params.get(key);
        return value != null ? value : SpeechUtility.getDefault(key);
    }

    private long number(String key, long fallback) {
        try {
            return Long.parseLong(param(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String recognisedText() {
        String text = param(TEXT_KEY);
        if (text != null) {
            return text;
        }
        String source = param(SOURCE_PATH_KEY);
        if (source != null) {
            String name = new File(source).getName();
            int dot = name.lastIndexOf('.');
            return dot > 0 ? name.substring(0, dot) : name;
        }
        return "";
    }

    private void listen(final int id, final RecognizerListener listener) {
        int rate = (int) number(SpeechConstant.SAMPLE_RATE, 16000);
        long bos = number(SpeechConstant.VAD_BOS, 5000);
        long eos = number(SpeechConstant.VAD_EOS, 1800);
        byte[] buffer = new byte[(int) (rate * CHUNK_MS / 1000) * 2];
        InputStream file = null;
        AudioRecord recorder = null;
        OutputStream out = null;
        SpeechError error = null;
        try {
            String source = param(SOURCE_PATH_KEY);
            if (source != null) {
                file = new FileInputStream(source);
            } else {
                recorder = openMicrophone(rate, buffer.length);
            }
            String path = param(SpeechConstant.ASR_AUDIO_PATH);
            if (path != null) {
                out = new FileOutputStream(path);
            }
            long start = System.currentTimeMillis();
            long lastVoice = 0;
            while (id == session && !stopRequested) {
                long began = System.currentTimeMillis();
                int read;
                if (file != null) {
                    read = file.read(buffer);
                    if (read < 0) {
                        break;
                    }
                } else if (recorder != null) {
                    read = Math.max(0, recorder.read(buffer, 0, buffer.length));
                } else {
                    java.util.Arrays.fill(buffer, (byte) 0);
                    read = buffer.length;
                }
                if (out != null && read > 0) {
                    out.write(buffer, 0, read);
                }
                final int volume = volume(buffer, read);
                final byte[] data = java.util.Arrays.copyOf(buffer, read);
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        listener.onVolumeChanged(volume, data);
                    }
                });
                long now = System.currentTimeMillis();
                if (volume >= VOICE_LEVEL) {
                    lastVoice = now;
                }
                if ((lastVoice == 0 && now - start >= bos) || (lastVoice != 0 && now - lastVoice >= eos)
                        || now - start >= MAX_SPEECH_MS) {
                    break;
                }
                long rest = CHUNK_MS - (now - began);
                if (rest > 0) {
                    Thread.sleep(rest);
                }
            }
        } catch (IOException e) {
            error = new SpeechError(20006, "audio: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            close(file);
            close(out);
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (IllegalStateException ignored) {
                    // was not recording
                }
                recorder.release();
            }
        }
        final SpeechError failure = error;
        post(id, new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onError(failure);
                    return;
                }
                listener.onEndOfSpeech();
                if (id == session) {
                    listener.onResult(new RecognizerResult(resultJson("")), true);
                }
            }
        });
    }

    private static AudioRecord openMicrophone(int rate, int chunkBytes) {
        try {
            int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, chunkBytes * 2));
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                // When the microphone cannot be opened, this stub goes on with silence, unlike the
                // iFlytek SDK, which reports an error through onError.
                return null;
            }
            recorder.startRecording();
            return recorder;
        } catch (Throwable t) {
            // no microphone or no permission: listen to silence
            return null;
        }
    }

    /** Loudness of 16-bit little-endian PCM on the SDK's 0-30 scale. */
    private static int volume(byte[] pcm, int length) {
        int samples = length / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples);
        if (rms < 1) {
            return 0;
        }
        return (int) Math.max(0, Math.min(30, 20 * Math.log10(rms) / 3));
    }

    private static String resultJson(String text) {
        try {
            JSONArray ws = new JSONArray();
            if (text.length() > 0) {
                JSONArray cw = new JSONArray();
                cw.put(new JSONObject().put("w", text));
                ws.put(new JSONObject().put("cw", cw));
            }
            return new JSONObject().put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(final int id, final Runnable call) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (id == session) {
                    call.run();
                }
            }
        });
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
