package com.ellavik.neiquan.huawuyuan.util.recoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ellavik.neiquan.huawuyuan.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one microphone recorder (16 kHz mono 16-bit PCM through the framework's AudioRecord).
 * createDefaultAudio names a take, startRecord records (again after a pause, into a new part),
 * pauseRecord pauses, and stopRecord ends the take and joins its parts into one WAV file, which
 * then is the newest in FileUtils.getWavFiles(). release drops a take without a file.
 */
public class AudioRecorder {

    public enum Status {
        /** No take: createDefaultAudio comes next. */
        STATUS_NO_READY,
        /** A take is named, not yet recording. */
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE
    }

    private static final int SAMPLE_RATE = PcmToWav.SAMPLE_RATE;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * PcmToWav.BITS / 8;

    private static AudioRecorder instance;
    private final List<String> parts = new ArrayList<>();
    private volatile Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private Thread writer;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Gets the microphone ready for a new take called fileName; a take still open is dropped.
     */
    public void createDefaultAudio(String fileName) {
        if (status != Status.STATUS_NO_READY) {
            discard();
        }
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = BYTES_PER_SECOND / 25;
        }
        this.fileName = fileName;
        parts.clear();
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            status = Status.STATUS_READY;
        } catch (IllegalArgumentException | SecurityException e) {
            LogUtil.i("AudioRecorder cannot open the microphone: " + e.getMessage());
            audioRecord = null;
            status = Status.STATUS_NO_READY;
        }
    }

    /**
     * Starts (or, after a pause, resumes) recording. Each buffer read also goes to the listener,
     * if there is one. Without a named take, or while recording, it does nothing.
     */
    public void startRecord(final RecordStreamListener listener) {
        if (status != Status.STATUS_READY && status != Status.STATUS_PAUSE) {
            LogUtil.i("AudioRecorder.startRecord ignored in " + status);
            return;
        }
        final AudioRecord record = audioRecord;
        final File part = FileUtils.newPcmFile(fileName, parts.size());
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            // the microphone could not be opened (no permission, or it is in use)
            LogUtil.i("AudioRecorder cannot record: " + e.getMessage());
            discard();
            return;
        }
        parts.add(part.getPath());
        status = Status.STATUS_START;
        writer = new Thread("AudioRecorder") {
            @Override
            public void run() {
                writeData(record, part, listener);
            }
        };
        writer.start();
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            LogUtil.i("AudioRecorder.pauseRecord ignored in " + status);
            return;
        }
        status = Status.STATUS_PAUSE;
        stopWriter();
    }

    /**
     * Ends the take and writes its WAV file (none when nothing was recorded).
     */
    public void stopRecord(Context context) {
        if (status == Status.STATUS_NO_READY) {
            return;
        }
        if (status == Status.STATUS_START) {
            status = Status.STATUS_PAUSE;
            stopWriter();
        }
        releaseRecord();
        long length = 0;
        for (String path : parts) {
            length += new File(path).length();
        }
        if (length > 0) {
            PcmToWav.mergePCMFilesToWAVFile(new ArrayList<>(parts), fileName);
        } else {
            LogUtil.i("AudioRecorder: nothing was recorded");
        }
        deleteParts();
        status = Status.STATUS_NO_READY;
    }

    /**
     * Drops the take in progress, if any, and frees the microphone.
     */
    public void release(Context context) {
        discard();
    }

    private void discard() {
        if (status == Status.STATUS_START) {
            status = Status.STATUS_PAUSE;
            stopWriter();
        }
        releaseRecord();
        deleteParts();
        status = Status.STATUS_NO_READY;
    }

    private void stopWriter() {
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            LogUtil.i("AudioRecorder.stop " + e.getMessage());
        }
        if (writer != null) {
            try {
                writer.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            writer = null;
        }
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void deleteParts() {
        for (String path : parts) {
            if (!new File(path).delete()) {
                LogUtil.i("AudioRecorder could not delete " + path);
            }
        }
        parts.clear();
    }

    /**
     * Runs on the writer thread until the status leaves STATUS_START.
     */
    private void writeData(AudioRecord record, File part, final RecordStreamListener listener) {
        byte[] buffer = new byte[bufferSize];
        long started = SystemClock.elapsedRealtime();
        long total = 0;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(part);
            while (status == Status.STATUS_START) {
                final int r = record.read(buffer, 0, bufferSize);
                if (r < 0) {
                    LogUtil.i("AudioRecorder read error " + r);
                    break;
                }
                if (r > 0) {
                    out.write(buffer, 0, r);
                    total += r;
                    if (listener != null) {
                        deliver(listener, buffer.clone(), r);
                    }
                }
                // a microphone gives no more than the sample rate; never run ahead of it
                long ahead = total * 1000 / BYTES_PER_SECOND - (SystemClock.elapsedRealtime() - started);
                if (ahead > 0 || r == 0) {
                    Thread.sleep(Math.max(ahead, 10));
                }
            }
        } catch (IOException e) {
            LogUtil.i("AudioRecorder write " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.i("AudioRecorder close " + e.getMessage());
                }
            }
        }
    }

    private void deliver(final RecordStreamListener listener, final byte[] data, final int r) {
        final int volume = volume(data, r);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (status == Status.STATUS_START) {
                    listener.recordOfByte(data, bufferSize, r, volume);
                }
            }
        });
    }

    /**
     * Loudness of 16-bit little-endian samples in decibels: 10 * log10(mean square), 0 for silence.
     */
    private static int volume(byte[] data, int r) {
        long sum = 0;
        int samples = r / 2;
        for (int i = 0; i + 1 < r; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (long) sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return (int) Math.max(0, 10 * Math.log10((double) sum / samples));
    }
}
