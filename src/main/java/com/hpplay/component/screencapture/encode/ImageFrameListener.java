/*
 * Turns frames from an ImageReader into tightly packed 4-bytes-per-pixel copies and pushes them to
 * a capture listener. processImage takes the newest image and counts frames for a once-per-second
 * log. Unless setPause(true) was called, it also copies plane 0 row by row into a direct
 * ByteBuffer, which is passed with the constructor's width and height.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.ImageReader;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

/**
 * 视频帧取得监听
 */
@TargetApi(19)
public class ImageFrameListener
{
    private static final String TAG = "MyImageAvailableListener";
    private IScreenCaptureCallbackListener listener;
    private int frameCount = 0;
    private long lastLogTime = 0;
    private final int frameSkip = 4;
    private boolean paused = false;
    private int width;
    private int height;

    public ImageFrameListener(int width, int height, IScreenCaptureCallbackListener listener)
    {
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void processImage(ImageReader reader)
    {
        // acquireLatestImage skips any older queued images, so a slow consumer sees only the
        // newest frame.
        Image image = reader.acquireLatestImage();
        if (image != null) {
            frameCount++;
            if (System.currentTimeMillis() - lastLogTime > 1000L) {
                CLog.d(TAG, " onImageAvailable " + frameCount);
                lastLogTime = System.currentTimeMillis();
                frameCount = 0;
            }
            try {
                if (!paused) {
                    CLog.d(TAG, " onImageAvailable send frame");
                    byte[] buffer = imageToBytes(image);
                    if (listener != null) {
                        // The frame is copied into a direct buffer and rewound to position 0 so
                        // the listener reads it from the start.
                        ByteBuffer byteBufferFrame = ByteBuffer.allocateDirect(buffer.length);
                        byteBufferFrame.put(buffer);
                        byteBufferFrame.position(0);
                        // 0xff is passed where the encoder paths pass encoder.getNalType().
                        listener.onVideoDataCallback(byteBufferFrame, width, height, 0xff, image.getTimestamp());
                    }
                }
            } catch (Exception ex) {
                CLog.w(TAG, ex);
            }
            // Closed after the try block, so a failed copy still returns the image to the reader.
            image.close();
        }
    }

    public void resetScreenSize(int width, int height)
    {
        CLog.i(TAG, "resetScreenSize width" + width + ";" + "height:" + height);
    }

    public void setPause(boolean value)
    {
        CLog.i(TAG, "setPause: " + value);
        paused = value;
    }

    public boolean isPaused()
    {
        return paused;
    }

    private byte[] imageToBytes(Image image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int rawStride = planes[0].getRowStride();
        // Assumes 4 bytes per pixel in plane 0; the output is packed at width * 4 bytes per row
        // with no padding.
        byte[] imagebytes = new byte[width * height * 4];
        int unitLength = width * 4;
        if (rawStride == unitLength) {
            buffer.get(imagebytes);
        } else {
            // rows are padded: copy each row without its padding
            ByteBuffer pixelByteBuffer = ByteBuffer.wrap(imagebytes);
            byte[] pixel = new byte[rawStride];
            for (int i = 0; i < height; i++) {
                // Each row is read at full stride; min() keeps the last row from underflowing when
                // the buffer ends right after its pixels. Example: width 720 gives 2880 useful
                // bytes, so with a stride of 2944, 2944 bytes are read and the first 2880 kept.
                buffer.get(pixel, 0, Math.min(rawStride, buffer.remaining()));
                pixelByteBuffer.put(pixel, 0, unitLength);
            }
        }
        return imagebytes;
    }
}
