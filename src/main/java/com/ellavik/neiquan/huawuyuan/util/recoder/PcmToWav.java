package com.ellavik.neiquan.huawuyuan.util.recoder;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins raw PCM files (16 kHz, mono, 16 bit, as the recorder and the speech service write them)
 * into one WAV file, which is added to FileUtils.getWavFiles().
 */
public class PcmToWav {
    static final int SAMPLE_RATE = 16000;
    static final int CHANNELS = 1;
    static final int BITS = 16;

    /**
     * @param filePaths the PCM files in order
     * @param wavName   the WAV file's name in the wav folder (".wav" is added when missing)
     * @return false when a file is missing or cannot be read or written
     */
    public static boolean mergePCMFilesToWAVFile(List<String> filePaths, String wavName) {
        if (filePaths == null || filePaths.isEmpty()) {
            return false;
        }
        long dataLength = 0;
        for (String path : filePaths) {
            File file = new File(path);
            if (!file.isFile()) {
                LogUtil.i("PcmToWav missing " + path);
                return false;
            }
            dataLength += file.length();
        }
        File wav = FileUtils.wavFile(wavName);
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(wav));
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            for (String path : filePaths) {
                InputStream in = new FileInputStream(path);
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            LogUtil.i("PcmToWav " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.i("PcmToWav " + e.getMessage());
                }
            }
        }
        MyApplication.getIntance().wavFileList.add(wav);
        return true;
    }

    /**
     * The 44-byte RIFF/WAVE header for dataLength bytes of PCM.
     */
    private static byte[] header(long dataLength) {
        long byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        long riffLength = dataLength + 36;
        byte[] h = new byte[44];
        writeText(h, 0, "RIFF");
        writeInt(h, 4, riffLength);
        writeText(h, 8, "WAVE");
        writeText(h, 12, "fmt ");
        writeInt(h, 16, 16);
        writeShort(h, 20, 1);
        writeShort(h, 22, CHANNELS);
        writeInt(h, 24, SAMPLE_RATE);
        writeInt(h, 28, byteRate);
        writeShort(h, 32, CHANNELS * BITS / 8);
        writeShort(h, 34, BITS);
        writeText(h, 36, "data");
        writeInt(h, 40, dataLength);
        return h;
    }

    private static void writeText(byte[] h, int at, String text) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] h, int at, long value) {
        h[at] = (byte) (value & 0xff);
        h[at + 1] = (byte) ((value >> 8) & 0xff);
        h[at + 2] = (byte) ((value >> 16) & 0xff);
        h[at + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void writeShort(byte[] h, int at, int value) {
        h[at] = (byte) (value & 0xff);
        h[at + 1] = (byte) ((value >> 8) & 0xff);
    }
}
