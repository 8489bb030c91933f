/*
 * Lists audio clips by path and plays them with one MediaPlayer shared by the whole adapter.
 * Tapping a row's play button creates that player if none exists, then switches between pause and
 * start. On start, the row's seek bar and time label become the targets of a handler that updates
 * them each second from the playback position. The host must call setDatas before the list is
 * shown, and setDestroy or stop when done, which releases the player and ends the updates.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;

import java.io.IOException;
import java.util.List;

public class RadioAdapter extends BaseRecycleViewAdapter {
    private List<String> itemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    /**
     * The single player for all rows; null means nothing is loaded, and stop() returns it to that
     * state.
     */
    private MediaPlayer mPlayer;
    /**
     * The seek bar and time label of the row that last started playback; the handler writes to
     * these.
     */
    private SeekBar seekBar1;
    private TextView tvTime1;


    public RadioAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holders = (ViewHolder) holder;

        if (itemInfos != null) {
            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //当前点击的位置
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            holders.ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A player is created only when none exists, so it keeps the path of the row
                    // that created it until stop() releases it.
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                        try {

                            mPlayer.setDataSource(itemInfos.get(position));
                            mPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // When the clip ends, the row's icon, the player position and the seek bar
                        // go back to the start, so the clip can be played again.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((ViewHolder) holder).ivPlayer.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
                                mPlayer.seekTo(0);
                                ((ViewHolder) holder).seekBar.setProgress(0);
                            }
                        });
                    }

                    try {
                        if (mPlayer != null) {

                            // A tap while playing pauses; otherwise playback starts or resumes,
                            // and the seek bar's range is set to the clip's length in
                            // milliseconds.
                            if (mPlayer.isPlaying()) {
                                setPause(((ViewHolder) holder).ivPlayer);
                            } else {
                                seekBar1 = ((ViewHolder) holder).seekBar;
                                tvTime1 = ((ViewHolder) holder).tvTime;
                                mPlayer.start();
                                /**
                                 * 设置当前播放的大小，否则进度条不会变化
                                 */
                                int t = mPlayer.getDuration();
                                ((ViewHolder) holder).testquest_time2.setText(formatTime(t));
                                ((ViewHolder) holder).seekBar.setMax(t);
                                // Starts the once-per-second progress loop in mHandler.
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                                ((ViewHolder) holder).ivPlayer.setImageDrawable(context.getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Replaces the shared player with a new one for path and prepares it without starting it; when
     * the clip ends, the given icon, position and seek bar are reset to the start.
     */
    public void initPlay(String path, final ImageView ivPlay, final SeekBar seekBar, final TextView tvTime, final TextView testquest_time2) {

        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });
    }


    @Override
    public int getItemCount() {
        // itemInfos stays null until setDatas is called, so the data must be set before the count
        // is asked for.
        return itemInfos.size();
    }

    /**
     * 暂停播放
     */
    @SuppressLint("SdCardPath")
    public void setPause(ImageView ivPlay) {
        // Does nothing unless a player exists and is playing; after pausing, the icon returns to
        // the play image.
        if (mPlayer != null && mPlayer.isPlaying()) {

            mPlayer.pause();
            ivPlay.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
        }

    }

    /**
     * Stores a SalePositionAdapter listener in the public field onItemClickListener; row taps in
     * onBindViewHolder go to mOnItemClickListener, which the overload below sets.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List saleItemInfos) {
        super.setDatas(saleItemInfos);
        // Keeps its own typed reference to the list, which the bind and count methods read, then
        // redraws all rows.
        this.itemInfos = saleItemInfos;
        notifyDataSetChanged();
    }


    public void setDestroy() {
        stop();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView testquest_time2;
        private ImageView ivPlayer;
        private SeekBar seekBar;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            testquest_time2 = view.findViewById(R.id.testquest_time2);
            ivPlayer = view.findViewById(R.id.testquest_play);
            seekBar = view.findViewById(R.id.testquest_seekbar);
            tvTime = view.findViewById(R.id.testquest_time);
        }
    }


    public void stop() {

        // Releasing and then nulling the player also ends the handler loop, which stops
        // rescheduling itself once mPlayer is null.
        if (mPlayer != null) {
            //停止播放声音
            mPlayer.stop();
            //释放资源
            mPlayer.release();
            mPlayer = null;

        }
    }


    Handler mHandler = new Handler() {
        @Override
        //处理消息的方法
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                // While a player exists, copies its position in milliseconds to the last started
                // row's seek bar and time label, then schedules itself again in 1000 ms.
                int t = mPlayer.getCurrentPosition();
                /**
                 * 设置当前播放的位置
                 */
                seekBar1.setProgress(t);
                String time = formatTime(t);
                tvTime1.setText(time);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 格式化时间 毫秒值转换为 分:秒
     */
    public static String formatTime(int millisecond) {
        // Seconds are padded to two digits and minutes are not. 65000 ms is 65 seconds, which is
        // minute 1 and 5 seconds, giving "1:05"; 600000 ms gives "10:00".
        int second = millisecond / 1000;
        int s = second % 60;
        if (s < 10) {
            return second / 60 + ":0" + s;
        } else
            return second / 60 + ":" + s;
    }
}
