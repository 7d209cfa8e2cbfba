package com.mivonex.android.message.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one Playable at a time with the platform MediaPlayer and reports start, progress and end
 * to the current AudioControlListener. Starting a new clip stops the one playing.
 */
public class BaseAudioControl {

    public interface AudioControlListener {
        /** Playback of playable has started. */
        void onAudioControllerReady(Playable playable);

        /** Playback of playable has ended, finished or stopped. */
        void onEndPlay(Playable playable);

        /** Position reached in playable, in milliseconds. */
        void updatePlayingProgress(Playable playable, long curPosition);
    }

    /** How often the progress is reported while playing. */
    private static final long PROGRESS_INTERVAL = 500;

    protected Context context;

    protected AudioControlListener audioControlListener;

    protected final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;

    private Playable currentPlayable;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            if (audioControlListener != null) {
                audioControlListener.updatePlayingProgress(currentPlayable, mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    protected BaseAudioControl(Context context) {
        this.context = context;
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    /**
     * Moves the reports of the clip playing to another listener (null: nobody is told).
     */
    public void changeAudioControlListener(AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
    }

    /**
     * Stops what is playing and plays playable, reporting to listener. Returns false when the
     * file cannot be played; the listener then gets onEndPlay at once.
     */
    protected boolean startAudio(Playable playable, AudioControlListener listener) {
        stopAudio();
        audioControlListener = listener;
        currentPlayable = playable;
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(mp -> stopAudio());
        try {
            player.setDataSource(playable.getPath());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            player.release();
            currentPlayable = null;
            onAudioEnd(playable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(playable);
            }
            return false;
        }
        mediaPlayer = player;
        if (audioControlListener != null) {
            audioControlListener.onAudioControllerReady(playable);
        }
        handler.post(progressRunnable);
        return true;
    }

    /**
     * Stops the clip playing, if any, and tells the listener.
     */
    public void stopAudio() {
        if (mediaPlayer == null) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        Playable playable = currentPlayable;
        currentPlayable = null;
        onAudioEnd(playable);
        if (audioControlListener != null) {
            audioControlListener.onEndPlay(playable);
        }
    }

    public boolean isPlayingAudio() {
        return mediaPlayer != null;
    }

    /** Called when playable stops playing, before the listener is told. */
    protected void onAudioEnd(Playable playable) {
    }
}
