package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.ReadOnlyProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store;

/** What the script book and recording library tests share: the signed-in demo user, the device's media and microphone. */
abstract class LibraryTestSupport extends AppTestSupport {

    /** The device's media store: the picture and audio rows a test puts here. */
    public static class Media extends ReadOnlyProvider {
        static final List<Object[]> images = new ArrayList<>();
        static final List<Object[]> audio = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean isAudio = uri.getPath().contains("audio");
            MatrixCursor cursor = new MatrixCursor(isAudio
                    ? new String[] {"_id", "title", "_display_name", "duration", "artist", "_data", "_size"}
                    : new String[] {"_data", "bucket_id", "bucket_display_name"});
            for (Object[] row : isAudio ? audio : images) {
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Before
    public void signInAndGrant() {
        signIn("13800000000");
        backend.store().deleteWhere("scripts", "userId", "10001");
        backend.store().deleteWhere("recordings", "userId", "10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Media.images.clear();
        Media.audio.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Opens the main screen's home tab and taps the tile with that name; returns the screen it opens. */
    static Activity homeTile(String name) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.home_recycler_type);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.hometype_name)).getText().toString())) {
                click(tile.findViewById(R.id.ll_content));
                return follow(main);
            }
        }
        throw new AssertionError("no home tile " + name);
    }

    /** Runs the main looper for a while, moving its clock (for posted delays and timers). */
    static void pass(int millis) throws Exception {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a button and waits for the next toast, which must say text. */
    static void tapForToast(View button, String text) throws Exception {
        final int shown = ShadowToast.shownToastCount();
        click(button);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The microphone hears this sound (16-bit PCM) over and over. */
    static void microphoneHears(final byte[] pcm) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int at;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = pcm[at++ % pcm.length];
                }
                return size;
            }
        });
    }

    /** Records about two seconds on a recorder screen and taps 完成; returns the screen it opens. */
    static Activity recordOn(Activity recorder) throws Exception {
        click(recorder.findViewById(R.id.soundrecord_start));
        Thread.sleep(300);
        pass(2000);
        click(recorder.findViewById(R.id.soundrecord_finish));
        return follow(recorder);
    }

    /** A 440 Hz tone, a tenth of a second at 16 kHz. */
    static byte[] tone() {
        byte[] pcm = new byte[3200];
        for (int i = 0; i < pcm.length / 2; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    static File file(File dir, String name, byte[] data) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** The bytes the object store keeps for an uploaded file's URL. */
    static byte[] uploaded(String url) {
        Store.StoredObject o = backend.store().object(url.substring(backend.url().length()));
        return o == null ? null : o.data;
    }

    /** The demo user's scripts, then recordings, in the store, each newest last. */
    static List<Map<String, Object>> mine() {
        List<Map<String, Object>> rows = backend.store().find("scripts", "userId", "10001");
        rows.addAll(backend.store().find("recordings", "userId", "10001"));
        return rows;
    }
}
