package com.ellavik.neiquan.huawuyuan.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a text file into a string: readFile in the file's own encoding (guessed by
 * FileCharsetDetector, e.g. GB2312 or UTF-8), txt2String as UTF-8.
 */
public class ReadFileTextUtil {

    public static String readFile(String path) throws IOException {
        File file = new File(path);
        String encoding = FileCharsetDetector.guestFileEncoding(file);
        Charset charset;
        try {
            charset = encoding == null || "ASCII".equals(encoding) ? Charset.forName("UTF-8") : Charset.forName(encoding);
        } catch (IllegalArgumentException e) {
            charset = Charset.forName("UTF-8");
        }
        return read(file, charset);
    }

    /**
     * The file's lines as UTF-8 text; "" when it cannot be read.
     */
    public static String txt2String(File file) {
        try {
            return read(file, Charset.forName("UTF-8"));
        } catch (IOException e) {
            LogUtil.i("txt2String " + e.getMessage());
            return "";
        }
    }

    private static String read(File file, Charset charset) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } finally {
            reader.close();
        }
        return text.toString();
    }
}
