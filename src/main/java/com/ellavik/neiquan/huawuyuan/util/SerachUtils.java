/*
 * Holds the search history as one lazily loaded in-memory list. The list comes from a UTF-8 file
 * in the app's files directory, read once on first access. saveSearch only prepends to that list.
 * saveFile rewrites the whole file from whatever list it is given, so callers pass getSearchList()
 * to persist additions. clear() empties the list and removes the file.
 */
package com.ellavik.neiquan.huawuyuan.util;

import com.ellavik.neiquan.huawuyuan.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The topic search history, newest first, kept in a file of the app (one search a line).
 * getSearchList hands out the one list this class keeps, so what saveSearch adds shows in it.
 */
public class SerachUtils {
    private static final String FILE_NAME = "search_history.txt";
    private static SerachUtils instance;
    private List<String> searchList;

    private SerachUtils() {
    }

    /**
     * Synchronized so that two threads calling it at the same time get the same instance.
     */
    public static synchronized SerachUtils getInstance() {
        if (instance == null) {
            instance = new SerachUtils();
        }
        return instance;
    }

    /**
     * Only the first call reads the file; later calls return the same list object, so what callers
     * change in it is what saveFile later writes.
     */
    public List<String> getSearchList() {
        if (searchList == null) {
            searchList = readFile();
        }
        return searchList;
    }

    /**
     * Puts the search at the top of the history (in memory; saveFile writes it).
     */
    public void saveSearch(String key) {
        // A repeated search is added again at the top; the older copy is not removed.
        getSearchList().add(0, key);
    }

    public void saveFile(List<String> list) {
        Writer writer = null;
        try {
            // The file is truncated, not appended to, so it always matches the list passed in.
            writer = new OutputStreamWriter(new FileOutputStream(file()), "UTF-8");
            for (String key : list) {
                // A newline would split one entry into two when the file is read, so "a\nb" is
                // written as "a b".
                writer.write(key.replace('\n', ' '));
                writer.write('\n');
            }
        } catch (IOException e) {
            LogUtil.i("search history not saved " + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogUtil.i("search history " + e.getMessage());
                }
            }
        }
    }

    public void clear() {
        getSearchList().clear();
        // If the delete fails, the now-empty list is written instead, leaving an empty file.
        if (file().exists() && !file().delete()) {
            saveFile(searchList);
        }
    }

    private List<String> readFile() {
        List<String> list = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return list;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped, so an empty entry does not come back after a reload.
                if (line.length() > 0) {
                    list.add(line);
                }
            }
        } catch (IOException e) {
            LogUtil.i("search history not read " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtil.i("search history " + e.getMessage());
                }
            }
        }
        return list;
    }

    private File file() {
        // MyApplication.applicationContext must be set before the history is first used.
        return new File(MyApplication.applicationContext.getFilesDir(), FILE_NAME);
    }
}
