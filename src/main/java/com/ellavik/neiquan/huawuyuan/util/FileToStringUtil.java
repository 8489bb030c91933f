/*
 * toStr reads a whole file and returns it Base64-encoded with the DEFAULT flag, which adds line
 * breaks. It returns null when the file is missing or reading fails. StringToFile turns such text
 * back into bytes.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 描述：file转string
 */

public class FileToStringUtil {

    public static String toStr(String str){
        String strPicture = null;
        File file = new File(str);
        try {
            byte[] buffer = getByte(file);
            if (buffer != null) {
                strPicture = Base64.encodeToString(buffer,Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strPicture;
    }

    /**
     * 将图片转换为Byte
     *
     * @param file
     *            图片文件
     * @return 数组，文件不存在时为 null
     * @throws IOException
     */
    private static byte[] getByte(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        // The length is cast to int, so the array is sized from the file length read here.
        int length = (int) file.length();
        byte[] bytes = new byte[length];
        FileInputStream is = new FileInputStream(file);
        int offset = 0;
        int numRead;
        // Reads until the array is full (a read of 0 bytes) or the stream ends (-1); an empty file
        // gives an empty array.
        while ((numRead = is.read(bytes, offset, length - offset)) > 0) {
            offset += numRead;
        }
        is.close();
        return bytes;
    }

    /**
     * 将string转化为图片
     *
     * @param strPicture
     * @return
     */
    public static byte[] StringToFile(String strPicture) {
        // Android's Base64.decode throws IllegalArgumentException on input that is not valid
        // Base64.
        byte[] buffer = Base64.decode(strPicture, Base64.DEFAULT);

        return buffer;
    }
}
