package com.ellavik.neiquan.huawuyuan.util.recoder;

import com.ellavik.neiquan.huawuyuan.MyApplication;

import java.io.File;
import java.util.List;

/**
 * Where the recordings go: the raw PCM parts in MyApplication.PCM_FILE, the finished WAV files in
 * the app folder's "wav". getWavFiles is the list of WAV files made since a screen last cleared
 * MyApplication.wavFileList, oldest first, so get(0) is the current take.
 */
public class FileUtils {

    public static List<File> getWavFiles() {
        return MyApplication.getIntance().wavFileList;
    }

    /**
     * A new PCM part file for the recording name.
     */
    static File newPcmFile(String name, int part) {
        File dir = MyApplication.getIntance().PCM_FILE;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + "_" + part + ".pcm");
    }

    /**
     * The WAV file for a name ("20240101120000" or "20240101120000.wav").
     */
    static File wavFile(String name) {
        File dir = new File(MyApplication.appPath, "wav");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name.endsWith(".wav") ? name : name + ".wav");
    }
}
