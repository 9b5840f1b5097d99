/*
 * Receives output from an asynchronous MediaCodec encoder and forwards encoded video to a capture
 * listener. The codec calls onOutputFormatChanged, which sends the codec configuration with
 * timestamp 0. It then calls onOutputBufferAvailable for each buffer, which hands the buffer to
 * VideoEncoder.processAvcFrame, delivers the frames it accepts and releases them through the same
 * VideoEncoder. The volatile running and paused flags are shared with the thread that calls the
 * EncoderControl methods: release() sets paused, and quit() clears running and drops the encoder
 * and listener references. Codec errors and exceptions while handling a buffer post message code
 * 100 with arg1 -1 to the supplied handler.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class CallbackVideoEncoder extends MediaCodec.Callback implements EncoderControl
{
    private static final String TAG = "VideoCallbackEncoder";
    private IScreenCaptureCallbackListener listener;
    private Handler handler;
    /**
     * Set only by release(); while true, output buffers are still released but not passed to the
     * listener.
     */
    private volatile boolean paused;
    private volatile boolean running = true;
    private int frameCount = 0;
    /**
     * Starts at 0, so the first accepted frame immediately triggers an fps log line, which reports
     * 1 / 20 = 0.
     */
    private long lastFpsTime;
    private VideoEncoder encoder;

    public CallbackVideoEncoder(IScreenCaptureCallbackListener listener, VideoEncoder encoder, Handler handler)
    {
        this.listener = listener;
        this.handler = handler;
        this.encoder = encoder;
    }


    /**
     * Posts a message with what=100 and the error code in arg1; nothing is posted when no handler
     * was given.
     */
    private void sendStop(int error)
    {
        CLog.i(TAG, " stopCallback ");
        if (handler != null) {
            handler.sendMessage(Message.obtain(null, 100, error, 0));
        }
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void quit()
    {
        CLog.i(TAG, " video encoder release ");
        running = false;
        clearReferences();
    }

    private void clearReferences()
    {
        encoder = null;
        listener = null;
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
    public void release()
    {
        paused = true;
    }

    @Override
    public void start()
    {
        CLog.i(TAG, " coder startCapture ... ");
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int i)
    {

    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e)
    {
        sendStop(-1);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo)
    {
        try {
            // After quit() the encoder reference is null, so this check must come before any use
            // of it.
            if (!running) {
                return;
            }
            ByteBuffer frame = mediaCodec.getOutputBuffer(i);
            int result = encoder.processAvcFrame(frame, i, bufferInfo);
            // Frames that processAvcFrame reports as dropped or pending are not counted or
            // delivered.
            if (result == VideoEncoder.STATUS_DROP || result == VideoEncoder.STATUS_PENDING) {
                return;
            }
            frameCount++;
            if (i >= 0) {
                // Logs average fps over a 20 second window: 600 frames in 20 s gives 600 / 20 =
                // 30.
                if (System.currentTimeMillis() - lastFpsTime > 20 * 1000L) {
                    CLog.i(TAG, "fps ==> " + frameCount / 20);
                    lastFpsTime = System.currentTimeMillis();
                    frameCount = 0;
                    if (paused) {
                        CLog.i(TAG, ".... mirror is pause ....");
                    }
                }
                if (running && !paused) {
                    if (listener != null) {
                        listener.onVideoDataCallback(frame, encoder.width, encoder.height, encoder.getNalType(), bufferInfo.presentationTimeUs);
                    }
                }
                // Released even while paused, so the codec keeps getting its output buffers back.
                encoder.releaseOutputBuffer(frame, i);
            }
        } catch (Exception ex) {
            CLog.w(TAG, ex);
            sendStop(-1);
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat)
    {
        try {
            CLog.i(TAG, "---------------  onOutputFormatChanged");
            ByteBuffer config = null;
            if (listener != null) {
                config = encoder.getAvcConfig(mediaFormat);
                listener.onVideoDataCallback(config, encoder.width, encoder.height, encoder.getNalType(), 0L);
            }
        } catch (Exception ex) {
            CLog.w(TAG, ex);
        }
    }

}
