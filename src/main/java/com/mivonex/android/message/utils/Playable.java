package com.mivonex.android.message.utils;

/**
 * Something the audio control can play: a local audio file and its length.
 */
public interface Playable {

    /** Length in milliseconds. */
    long getDuration();

    /** Local file to play. */
    String getPath();
}
