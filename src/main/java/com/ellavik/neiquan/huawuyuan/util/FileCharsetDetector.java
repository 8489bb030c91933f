/*
 * Guesses a text file's encoding with the Mozilla chardet nsDetector. The public overloads build a
 * detector, with or without a language filter, and pass the file to geestFileEncoding. That method
 * reads the file in 1024-byte chunks and feeds the detector only once a non-ASCII chunk appears.
 * It returns the charset reported to the observer, "ASCII" when every byte was ASCII, otherwise
 * the first probable charset, or null. The result passes through static fields, so calls made at
 * the same time share them.
 */
package com.ellavik.neiquan.huawuyuan.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

/**
 *
 * 检测文本编码的工具类
 * 对文本文件根据内容进行编码检测
 *
 */
public class FileCharsetDetector {

    private static String encoding = null;

    private static boolean found = false;

    /**
     * 用给定的探测器读取整个文件，返回推测出的编码，无法判断时返回 null
     */
    private static String geestFileEncoding(File file, nsDetector det)
        throws FileNotFoundException, IOException {
        // Reset at each call so a previous file's result cannot leak into this one.
        found = false;
        encoding = null;
        det.Init(new nsICharsetDetectionObserver() {
            @Override
            public void Notify(String charset) {
                found = true;
                encoding = charset;
            }
        });
        BufferedInputStream imp = new BufferedInputStream(new FileInputStream(file));
        byte[] buf = new byte[1024];
        int len;
        boolean done = false;
        boolean isAscii = true;
        try {
            while ((len = imp.read(buf, 0, buf.length)) != -1) {
                // Once a chunk fails the ASCII test the flag stays false, so later chunks go
                // straight to the detector; earlier all-ASCII chunks are never fed.
                if (isAscii) {
                    isAscii = det.isAscii(buf, len);
                }
                if (!isAscii) {
                    if (!done) {
                        // DoIt returns true once the detector is sure; the rest of the file is
                        // still read but no longer fed.
                        done = det.DoIt(buf, len, false);
                    }
                }
            }
        } finally {
            imp.close();
        }
        // Ending the data may make the detector call Notify with its guess.
        det.DataEnd();
        // An empty or all-ASCII file gives "ASCII", which overrides any charset the observer set.
        if (isAscii) {
            encoding = "ASCII";
            found = true;
        }
        if (!found) {
            String prob[] = det.getProbableCharsets();
            if (prob.length > 0) {
                encoding = prob[0];
            } else {
                return null;
            }
        }
        return encoding;
    }

    public static String guestFileEncoding(File file) throws FileNotFoundException, IOException {
        return geestFileEncoding(file, new nsDetector());
    }

    public static String guestFileEncoding(File file, int languageFilter)
        throws FileNotFoundException, IOException {
        return geestFileEncoding(file, new nsDetector(languageFilter));
    }

    public static String guestFileEncoding(String path) throws FileNotFoundException, IOException {
        return guestFileEncoding(new File(path));
    }

    public static String guestFileEncoding(String path, int languageFilter)
        throws FileNotFoundException, IOException {
        return guestFileEncoding(new File(path), languageFilter);
    }

}
