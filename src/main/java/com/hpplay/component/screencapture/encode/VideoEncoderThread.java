/*
 * Runs a dedicated thread that polls a synchronous MediaCodec encoder through VideoEncoder and
 * forwards its output to a capture listener. encodeLoop dequeues output until quit() clears
 * running. A format change sends the codec configuration with timestamp 0, and a buffers-changed
 * result refreshes the buffer array. Each buffer index goes through processAvcFrame, is delivered
 * unless paused, and is released. release() sets paused, pause() sets stopped so no end message is
 * posted when the loop exits, and quit() clears running and interrupts the thread.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

@TargetApi(21)
public class VideoEncoderThread extends Thread implements EncoderControl
{
    private static final String TAG = "VideoEncoder";
    private IScreenCaptureCallbackListener listener;
    private Handler handler;
    private VideoEncoder encoder;
    private volatile boolean paused;
    private volatile boolean running = true;
    /**
     * Set only by pause(); checked once after the loop ends to decide whether to post message 100.
     */
    private volatile boolean stopped;


    public VideoEncoderThread(IScreenCaptureCallbackListener listener, VideoEncoder encoder, Handler handler)
    {
        this.setName(TAG);
        this.handler = handler;
        this.encoder = encoder;
        this.listener = listener;
    }

    /**
     * Posts an empty message with what=100; exceptions from the handler are logged instead of
     * propagating out of the thread.
     */
    private void sendEndMessage()
    {
        try {
            if (handler != null) {
                handler.sendEmptyMessage(100);
            }
        } catch (Exception ex) {
            CLog.w(TAG, ex);
        }
    }


    @Override
    public void release()
    {
        paused = true;
    }


    @Override
    public boolean isEncoding()
    {
        return running && !paused;
    }

    @Override
    public boolean isStopped()
    {
        return !running;
    }


    @Override
    public void pause()
    {
        stopped = true;
    }


    @Override
    public void quit()
    {
        running = false;
        try {
            interrupt();
        } catch (Exception ex) {
            CLog.w(TAG, ex);
        }
    }

    public void encodeLoop()
    {
        long lastSend = System.currentTimeMillis();
        int frameCount = 0;
        // Negative results other than the two handled below fall through, and the loop polls
        // again.
        while (running) {
            int result = encoder.dequeueOutput();
            if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                CLog.i(TAG, "------------> INFO_OUTPUT_FORMAT_CHANGED");
                MediaFormat format = encoder.codec.getOutputFormat();
                if (listener != null) {
                    ByteBuffer config = encoder.getAvcConfig(format);
                    listener.onVideoDataCallback(config, encoder.width, encoder.height, encoder.getNalType(), 0L);
                }
            } else if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoder.refreshOutputBuffers();
            } else if (result >= 0) {
                ByteBuffer frame = encoder.getOutputBuffer(result);
                int bufferType = encoder.processAvcFrame(frame, result, encoder.bufferInfo);
                if (bufferType == VideoEncoder.STATUS_DROP || bufferType == VideoEncoder.STATUS_PENDING) {
                    continue;
                }
                frameCount++;
                // Logs average fps over about 3 seconds: 90 frames in 3 s gives 90 / 3 = 30.
                if (System.currentTimeMillis() - lastSend > 3000L) {
                    CLog.i(TAG, "fps ======> " + frameCount / 3);
                    lastSend = System.currentTimeMillis();
                    if (paused) {
                        CLog.d(TAG, "... mirror pause ...");
                    }
                    frameCount = 0;
                }
                // While paused, frames are still dequeued and released, only not delivered.
                if (!paused && listener != null) {
                    listener.onVideoDataCallback(frame, encoder.width, encoder.height, encoder.getNalType(), encoder.bufferInfo.presentationTimeUs);
                }
                encoder.releaseOutputBuffer(frame, result);
            }
        }
        if (!stopped) {
            sendEndMessage();
        }
        CLog.d(TAG, " record over ---> ");
    }

    @Override
    public void run()
    {
        try {
            CLog.i(TAG, "start  run");
            encodeLoop();
        } catch (Exception ex) {
            sendEndMessage();
            CLog.w(TAG, ex);
        }
    }


}
