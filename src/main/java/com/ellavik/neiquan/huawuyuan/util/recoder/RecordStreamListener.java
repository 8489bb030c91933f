package com.ellavik.neiquan.huawuyuan.util.recoder;

/**
 * Gets each buffer the AudioRecorder reads, on the main thread: the bytes, the buffer's size, how
 * many bytes were read, and the buffer's loudness in decibels (about 0 for silence, 30 for a
 * quiet room, 60 and more for speech).
 */
public interface RecordStreamListener {
    void recordOfByte(byte[] buffer, int size, int r, int volume);
}
