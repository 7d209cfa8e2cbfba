package com.mivonex.android.message.utils;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The one audio control of the chat: plays the file of a voice message. The chat rows share it
 * and take over its listener while they show the message playing.
 */
public class MessageAudioControl extends BaseAudioControl {

    private static MessageAudioControl instance;

    /** The message playing, or waiting out the start delay; null when idle. */
    private IMMessage playingMessage;

    private MessageAudioControl(Context context) {
        super(context);
    }

    public static MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Plays the voice message after delayMillis, stopping whatever plays now. Tapping the message
     * that is playing stops it instead.
     */
    public void startPlayAudioDelay(long delayMillis, IMMessage message, AudioControlListener audioControlListener) {
        if (playingMessage != null && playingMessage.isTheSame(message)) {
            IMMessage stopping = playingMessage;
            stopAudio();
            if (playingMessage == stopping) {
                // still in its start delay: nothing was playing yet
                playingMessage = null;
                if (audioControlListener != null) {
                    audioControlListener.onEndPlay(new AudioMessagePlayable(stopping));
                }
            }
            return;
        }
        stopAudio();
        playingMessage = message;
        handler.postDelayed(() -> {
            if (playingMessage == message) {
                startAudio(new AudioMessagePlayable(message), audioControlListener);
            }
        }, delayMillis);
    }

    /** The voice message playing, or null. */
    public IMMessage getPlayingAudio() {
        return playingMessage;
    }

    @Override
    protected void onAudioEnd(Playable playable) {
        playingMessage = null;
    }

    /** A voice message as a Playable: the file and length of its AudioAttachment. */
    private static class AudioMessagePlayable implements Playable {
        private final IMMessage message;

        AudioMessagePlayable(IMMessage message) {
            this.message = message;
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }

        @Override
        public String getPath() {
            return ((AudioAttachment) message.getAttachment()).getPath();
        }
    }
}
