/*
 * A worker thread that relays externally supplied frames to a callback listener. enqueueFrame
 * copies each frame into a bounded queue, and run takes the frames one at a time, wraps each in a
 * fresh ByteBuffer and reports it with a type read from its fifth byte. release ends the loop by
 * clearing the running flag and interrupting the blocked take, after which run clears the queue
 * and reports onStop. onStart is only sent if the listener is set before the thread runs.
 */
package com.hpplay.component.screencapture.encode;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExternalVideoEncoder extends Thread {
    private static final String TAG = "ExternalVideoDataEncoder";
    private static final int BUFFER_SIZE = 10;
    /**
     * Holds at most 20 frames; the offer in enqueueFrame silently drops a frame when the queue is
     * full.
     */
    private BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>(20);
    private AtomicBoolean running = new AtomicBoolean();
    private IScreenCaptureCallbackListener callbackListener;
    private byte frameType;

    public void setCallbackListener(IScreenCaptureCallbackListener listener) {
        CLog.i(TAG, "setCallbackListener ");
        this.callbackListener = listener;
    }

    @Override
    public void run() {
        super.run();
        setName("ExternalVideoDataEncoder");
        running.set(true);
        CLog.i(TAG, "start running ");
        if (callbackListener != null) {
            callbackListener.onStart(2);
        }
        try {
            while (running.get()) {
                byte[] data = frameQueue.take();
                if (data != null) {
                    // The frame type is the low four bits of byte index 4. Any exception in the
                    // loop, including a frame shorter than five bytes or the interrupt from
                    // release, leaves the loop.
                    frameType = data[4];
                    frameType = (byte) (frameType & 0x0F);
                    ByteBuffer buffer = ByteBuffer.allocate(data.length).put(data, 0, data.length);
                    // Rewound so the listener reads from position 0; the timestamp passed is
                    // wall-clock milliseconds.
                    buffer.rewind();
                    if (callbackListener != null) {
                        callbackListener.onVideoDataCallback(buffer, 0, 0, frameType, System.currentTimeMillis());
                    }

                }
            }

        } catch (Exception e) {
            CLog.w(TAG, "ExternalVideoDataEncoder exit ...");
        }
        frameQueue.clear();
        if (callbackListener != null) {
            callbackListener.onStop(2);
        }
    }

    public void enqueueFrame(byte[] data, int offset, int length) {
        try {
            // Copying the slice lets the caller reuse its array right away.
            byte[] buffer = new byte[length];
            System.arraycopy(data, offset, buffer, 0, length);
            frameQueue.offer(buffer);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void release() {
        CLog.i(TAG, "start release ");
        // Clearing the flag alone would not wake a take blocked on an empty queue; the interrupt
        // makes take throw, which ends run.
        running.set(false);
        interrupt();
        frameQueue.clear();

    }
}
