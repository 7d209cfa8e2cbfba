package com.mivonex.android.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

import com.mivonex.android.MyApplication;

/**
 * The sounds of a call: the ringtone of an incoming call (the phone's default ringtone, looped) and
 * the ringback tone while an outgoing call waits for an answer. One at a time; stop() ends it.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        /** Incoming call. */
        RING,
        /** Outgoing call waiting for the callee. */
        CONNECTING
    }

    private static AVChatSoundPlayer instance;

    private MediaPlayer mediaPlayer;

    private ToneGenerator toneGenerator;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        if (type == RingerTypeEnum.RING) {
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(MyApplication.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.setLooping(true);
                player.prepare();
                player.start();
                mediaPlayer = player;
            } catch (Exception e) {
                // no ringtone on this device: the call rings silently
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        } else {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    public synchronized void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
