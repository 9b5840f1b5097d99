package com.hpplay.component.screencapture.encode;

/**
 * Lifecycle contract for an encoder: start, pause, quit, release, plus state queries.
 */
public interface EncoderControl {
    int INVALID_INDEX = -1;

    void start();

    void pause();

    void quit();

    void release();

    boolean isEncoding();

    boolean isStopped();
}
