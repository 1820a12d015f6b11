// Stand-in for the stark framework's audio player (not served by any registry): a MediaPlayer that
// reports play, pause, resume and the end of playback, and while playing its play time every half
// second.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import stark.common.basic.utils.LogUtil;

public class AudioPlayerImpl implements IAudioPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null) {
                listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void play(String path) {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            updateTime();
            setPlaying(false);
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            setPlaying(true);
        } catch (Exception e) {
            LogUtil.e("play failed", path, e);
            stop();
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            player.pause();
            setPlaying(false);
        }
    }

    @Override
    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
            setPlaying(true);
        }
    }

    @Override
    public void stop() {
        // Stopping reports no play change: the screens clear their own flags when they stop.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void updateTime() {
        if (listener != null) {
            listener.onUpdatePlayTime(player.getDuration(), player.getDuration());
        }
    }

    private void setPlaying(boolean playing) {
        handler.removeCallbacks(tick);
        if (playing) {
            handler.post(tick);
        }
        if (listener != null) {
            listener.onPlayChange(playing);
        }
    }
}
