// Stand-in for the JiaoZiVideoPlayer library's JZVideoPlayer (outside code that no registry
// serves): a FrameLayout over android.widget.VideoView with a play button, the platform
// MediaController and a full-screen button; one player plays at a time, and the statics stop it or
// take it out of full screen.
package cn.jzvd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class JZVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;

    private static JZVideoPlayer currentPlayer;

    protected final VideoView videoView;
    protected final TextView startButton;
    protected final TextView fullscreenButton;
    protected String url;
    private boolean prepared;

    private Dialog fullscreenDialog;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });

        fullscreenButton = new TextView(context);
        fullscreenButton.setText("全屏");
        fullscreenButton.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreenDialog == null) {
                    enterFullscreen();
                } else {
                    exitFullscreen();
                }
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startButton.setVisibility(VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
    }

    /**
     * The screen argument is ignored here, while the library keeps it as the player's current
     * screen mode. Of the classes shown, only JZVideoPlayerStandard uses the title.
     */
    public void setUp(String url, int screen, String title) {
        if (currentPlayer == this) {
            release();
        }
        this.url = url;
        startButton.setVisibility(VISIBLE);
    }

    protected void startVideo() {
        if (url == null || url.length() == 0) {
            return;
        }
        if (currentPlayer != null && currentPlayer != this) {
            currentPlayer.release();
        }
        currentPlayer = this;
        startButton.setVisibility(GONE);
        if (!prepared) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            videoView.setMediaController(controller);
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
    }

    /** Stops playing and shows the play button again. */
    protected void release() {
        exitFullscreen();
        videoView.stopPlayback();
        prepared = false;
        startButton.setVisibility(VISIBLE);
        if (currentPlayer == this) {
            currentPlayer = null;
        }
    }

    /**
     * Full screen here moves this same view into a full-screen Dialog and leaves the orientation
     * as it is. The library instead plays on in a new player added to the window and turns the
     * screen to landscape.
     */
    private void enterFullscreen() {
        if (fullscreenDialog != null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        int position = videoView.getCurrentPosition();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        fullscreenDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullscreenDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitFullscreen();
            }
        });
        fullscreenButton.setText("退出全屏");
        fullscreenDialog.show();
        // The surface is made anew in the new window, so playing goes on from where it was.
        videoView.seekTo(position);
    }

    private void exitFullscreen() {
        if (fullscreenDialog == null) {
            return;
        }
        int position = videoView.getCurrentPosition();
        Dialog dialog = fullscreenDialog;
        fullscreenDialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.dismiss();
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        fullscreenButton.setText("全屏");
        videoView.seekTo(position);
    }

    /** Takes the playing video out of full screen; says whether it was in full screen. */
    public static boolean backPress() {
        if (currentPlayer != null && currentPlayer.fullscreenDialog != null) {
            currentPlayer.exitFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
        }
    }
}
