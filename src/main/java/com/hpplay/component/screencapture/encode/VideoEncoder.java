/*
 * Wraps an Android MediaCodec video encoder fed through an input Surface, or, for the "RGB" type,
 * an ImageReader whose images go to an ImageFrameListener with no codec at all. initEncoder must
 * run first, and it sets the static mimeType shared by every instance and the static helpers.
 * Output is then pulled with dequeueOutput or delivered through a MediaCodec.Callback.
 * processAvcFrame strips codec config bytes the codec puts in front of a frame, relabels the
 * buffer's NAL type and can write frames to outputStream. getAvcConfig builds the config data
 * separately, and releaseEncoder and stopCapture tear everything down.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.hpplay.component.common.utils.CLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoEncoder {
    private static final String TAG = "CodecUtils";
    public static final int STATUS_PENDING = -10000;
    /**
     * STATUS_DROP means the output buffer held only config data and has already been released to
     * the codec.
     */
    public static final int STATUS_DROP = -10001;
    /**
     * With surface input, the codec repeats the last frame if no new one arrives within 100 ms.
     */
    private static final int REPEAT_FRAME_AFTER_US = 100 * 1000;
    public int width;
    public int height;
    public MediaCodec codec = null;
    public ByteBuffer[] inputBuffers, outputBuffers;
    /**
     * Defaults to 33,333 µs for 30 fps. initEncoder resets it from the frame rate, and
     * dequeueOutput uses it as its wait timeout.
     */
    public long frameIntervalUs = 1000000 / 30;
    public Surface inputSurface;
    public byte[] configBytes;
    public FileOutputStream outputStream;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Static, so initEncoder on any instance changes it for all instances, including what
     * getSupportedColorFormats looks up.
     */
    public static String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    public ByteBuffer configBuffer;
    public int bitrate;
    private byte nalType;
    private ImageReader imageReader;
    /**
     * Package-private so that ImageAvailableForwarder can read it.
     */
    ImageFrameListener imageListener;
    private static final String MAX_FPS_KEY = "max-fps-to-encoder";
    private boolean started = false;


    /**
     * The last entry in the codec's list that matches one of the cases wins, because the loop
     * keeps overwriting format. No list, or no match, gives COLOR_FormatYUV420SemiPlanar.
     */
    public static int chooseColorFormat() {
        int[] colorFormatList = getSupportedColorFormats();
        if (colorFormatList == null) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        int format = 0;
        for (int i = 0; i < colorFormatList.length; i++) {
            CLog.i(TAG, "the support color space is ==>" + colorFormatList[i]);
            switch (colorFormatList[i]) {
                case 19:
                case 20:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    format = colorFormatList[i];

                    break;
                case 39:
                    format = colorFormatList[i];

                    break;
                case 2141391872:
                    format = colorFormatList[i];
                    break;
            }

        }
        if (format <= 0) {
            format = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        CLog.i(TAG, "current color space is ==>" + format);
        return format;
    }

    /**
     * Returns the colour formats of the last encoder, in MediaCodecList order, that lists the
     * current mimeType. It returns null when no encoder does, e.g. after initEncoder has set the
     * type to "RGB".
     */
    public static int[] getSupportedColorFormats() {
        int count = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < count; i++) {
            boolean needCheckType = false;
            MediaCodecInfo codecI = MediaCodecList.getCodecInfoAt(i);
            if (!codecI.isEncoder()) continue;
            String[] typeList = codecI.getSupportedTypes();

            for (int j = 0; j < typeList.length; j++) {
                if (typeList[j].equals(mimeType)) {
                    CLog.d(TAG, " codec   " + typeList[j]);
                    needCheckType = true;
                    break;
                }
            }
            if (!needCheckType) continue;
            codecInfo = codecI;
        }
        if (codecInfo != null) {
            CLog.d(TAG, "found " + codecInfo.getName());
            return codecInfo.getCapabilitiesForType(mimeType).colorFormats;
        }
        return null;
    }

    /**
     * Waits up to one frame interval and returns a buffer index, or a negative MediaCodec info
     * code such as INFO_TRY_AGAIN_LATER; the buffer details land in the shared bufferInfo.
     */
    public synchronized int dequeueOutput() {
        return codec.dequeueOutputBuffer(bufferInfo, frameIntervalUs);
    }

    public synchronized void refreshOutputBuffers() {
        outputBuffers = codec.getOutputBuffers();
    }

    public void flushCodec() {
        codec.flush();
    }

    public byte getNalType() {
        return nalType;
    }

    /**
     * stop and release are tried separately so that release still runs if stop throws.
     */
    public synchronized void releaseEncoder() {
        started = false;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            try {
                codec.release();
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }
        if (inputSurface != null) {
            inputSurface.release();
        }
        inputSurface = null;
        if (imageReader != null) {
            // The listener is removed before close so that no further image callbacks are
            // delivered.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }
        codec = null;
        CLog.d(TAG, "releaseEncoder");

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                CLog.w(TAG, e);
            }
        }
    }

    /**
     * Also drops the config data and buffer arrays and sets bufferInfo to null. Nothing here
     * recreates bufferInfo, so dequeueOutput cannot be used on this instance afterwards.
     */
    public synchronized void stopCapture() {
        releaseEncoder();
        try {
            CLog.i(TAG, "h264endocer stopTask ");
            configBytes = null;
            bufferInfo = null;
            if (configBuffer != null) {
                configBuffer.clear();
                configBuffer = null;
            }
            inputBuffers = null;
            outputBuffers = null;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Returns true when input is ready. For "RGB" only an ImageReader is built and no codec
     * exists; otherwise the result is true only if the codec was configured and started. Passing a
     * callback puts the codec in asynchronous mode.
     */
    public synchronized boolean initEncoder(int width, int height, int bitrate, int frameRate, int iFrameInterval, String mimeType, boolean hasBuffer, MediaCodec.Callback callback) {
        this.bitrate = bitrate;
        boolean processFrame = false;
        CLog.i(TAG, "initScreenCaptrueCodec  width: " + width + " height " + height + " bitrate  " + this.bitrate + " fInterval " + iFrameInterval + " encodeType " + mimeType + "  " + frameRate);
        // frameRate must be positive, since 0 throws ArithmeticException here, outside the try;
        // e.g. 25 fps gives 40,000 µs.
        frameIntervalUs = 1000000 / frameRate;
        // Written before the RGB check, so the static type becomes "RGB" in that case too.
        VideoEncoder.mimeType = mimeType;
        this.width = width;
        this.height = height;
        if (mimeType.equals("RGB")) {
            createImageReader(width, height);
            processFrame = true;
            return processFrame;
        }
        MediaFormat format = MediaFormat.createVideoFormat(VideoEncoder.mimeType, width, height);
        // Surface colour format means frames come from the input Surface created below, not from
        // queued byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, REPEAT_FRAME_AFTER_US);
        if (!hasBuffer) {
            // Caps the frame rate handed to the encoder, but only when hasBuffer is false.
            format.setFloat(MAX_FPS_KEY, frameRate);
        }
        // AVC profile and level are requested only on API 28 and above. Older devices and other
        // types use the codec defaults.
        if (Build.VERSION.SDK_INT >= 28 && MediaFormat.MIMETYPE_VIDEO_AVC.equals(VideoEncoder.mimeType)) {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel32);
        }

        try {
            codec = MediaCodec.createEncoderByType(VideoEncoder.mimeType);
            String codecName = codec.getName();
            // Vendor keys are added only for that exact encoder name, and before configure, which
            // is where format keys are read.
            if (codecName != null) {
                if (codecName.equalsIgnoreCase("OMX.qcom.video.encoder.avc")) {
                    format.setInteger("vendor.qti-ext-enc-low-latency.enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-i-enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-p-enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-b-enable", 0);
                }
            }
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // createInputSurface is valid only between configure and start, which is why it
                // sits here.
                inputSurface = codec.createInputSurface();
            }
            if (callback != null) {
                codec.setCallback(callback);
            }
            CLog.d(TAG, "created input surface: " + inputSurface);
            codec.start();
            started = true;
            processFrame = true;
        } catch (Exception e) {
            CLog.w(TAG, e);
            return false;
        }
        // The legacy output buffer array is fetched only in synchronous mode; with a callback,
        // buffers are obtained by index through getOutputBuffer.
        if (callback == null) {
            outputBuffers = codec.getOutputBuffers();
        }
        return processFrame;
    }

    public synchronized ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    /**
     * Takes a codec output buffer and its index and returns the index, or STATUS_DROP after
     * releasing a buffer that held nothing but config data.
     */
    public synchronized int processHevcFrame(ByteBuffer outputBuffer, int outIndex, MediaCodec.BufferInfo bufferInfo) {
        ByteBuffer buffer;
        if (outIndex >= 0) {
            buffer = outputBuffer;
            // HEVC NAL unit type, taken from bits 1-6 of the header byte after a four-byte start
            // code; the absolute get leaves the buffer's position unchanged.
            nalType = (byte) ((buffer.get(4) & 0x7E) >> 1);

            if (nalType == 32) {
                // When type 32 is seen, the csd-0 config data is taken to sit at the front and
                // exactly that many bytes are skipped; e.g. an 80-byte csd-0 in a 5080-byte buffer
                // leaves a 5000-byte payload.
                int vpsLength = codec.getOutputFormat().getByteBuffer("csd-0").remaining();
                byte[] vpsBytes = new byte[vpsLength];
                CLog.i("packetFrame", "sps.length ---> " + vpsLength + "  ---> pps.length    "
                        + buffer.remaining() + "-- BufferInfo ---" + bufferInfo.size + " ");

                buffer.get(vpsBytes);

                // A config-only buffer is returned to the codec here, so the caller must not
                // release it again.
                if (buffer.remaining() == 0) {
                    codec.releaseOutputBuffer(outIndex, false);
                    buffer.clear();
                    return STATUS_DROP;
                }
                try {
                    byte[] array = new byte[buffer.remaining()];
                    buffer.get(array);
                    // The caller's buffer, which it hands on, now starts at the payload too.
                    buffer.position(buffer.limit() - array.length);

                    // The payload is copied into a new direct buffer, and bufferInfo is reset to
                    // offset 0 and the payload size so that both describe the copy.
                    buffer = ByteBuffer.allocateDirect(array.length);
                    buffer.put(array);
                    buffer.rewind();

                    bufferInfo.set(0, buffer.remaining(), bufferInfo.presentationTimeUs,
                            bufferInfo.flags);
                    // Relabelled so that callers treat the stripped buffer by this type rather
                    // than by 32.
                    nalType = 0x13;
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }

            }
            // Dumps bufferInfo.size bytes from the current position, then rewinds so the caller
            // reads from the start.
            if (outputStream != null) {
                byte[] data = new byte[bufferInfo.size];
                buffer.get(data);
                try {
                    CLog.i(TAG, "startCapture writ" + bufferInfo.size);
                    outputStream.write(data, 0, data.length);
                    outputStream.flush();
                    buffer.rewind();
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }
        }

        return outIndex;
    }

    @SuppressLint("WrongConstant")
    public void createImageReader(int width, int height) {
        // RGBA_8888 with room for two images; a null handler means callbacks run on the calling
        // thread's Looper.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageAvailableForwarder(this), null);
        inputSurface = imageReader.getSurface();
    }

    public void setImageListener(ImageFrameListener handler) {
        this.imageListener = handler;
    }

    public void setBitrate(int bitrate) {
        CLog.i(TAG, "change the birate " + bitrate + "  current  " + this.bitrate + " kb " + bitrate / 1024);
        try {
            // Applied only to a started codec, and only when the value changes, so repeated calls
            // with the same bitrate do nothing; the change takes effect live without
            // reconfiguring.
            if (codec != null && started && this.bitrate != bitrate) {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
                codec.setParameters(params);
                this.bitrate = bitrate;
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public synchronized ByteBuffer getHevcConfig(MediaFormat outputFormat) {
        try {
            ByteBuffer buffer = outputFormat.getByteBuffer("csd-0");
            byte[] temp = new byte[buffer.remaining()];
            // duplicate leaves the format's own buffer position unchanged, so csd-0 can be read
            // again later.
            buffer.duplicate().get(temp, 0, temp.length);
            ByteBuffer merged = ByteBuffer.allocate(temp.length);
            merged.put(temp);
            merged.position(0);
            // Same NAL type extraction as in processHevcFrame, applied to the config data. Any
            // failure, such as an absent csd-0, returns null.
            nalType = (byte) ((temp[4] & 0x7E) >> 1);
            return merged;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return null;
    }



    public void requestSyncFrame() {
        // Below API 23 nothing is requested; codec must already exist, or this throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            codec.setParameters(params);
        }
    }

    public static boolean isEncoderSupported(String type) {
        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo codecI = MediaCodecList.getCodecInfoAt(i);
            if (!codecI.isEncoder()) continue;
            String[] typeList = codecI.getSupportedTypes();
            for (int j = 0; j < typeList.length; j++) {
                CLog.d(TAG, " codec   " + typeList[j]);
                // Substring match, so "hevc" matches "video/hevc"; the first encoder with any such
                // type returns true.
                if (typeList[j].contains(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOutputStream(FileOutputStream stream) {
        outputStream = stream;
    }

    public void queueInputFrame(byte[] sampleData, int sampleSize, long presentationTimeUs) {
        // Blocks with no timeout until an input buffer frees up, and inputBuffers must already
        // hold the codec's input buffers.
        int inputIndex = codec.dequeueInputBuffer(-1);
        if (inputIndex >= 0) {
            ByteBuffer buffer = inputBuffers[inputIndex];
            buffer.clear();
            if (buffer.capacity() < sampleSize) {
                // A sample larger than the buffer is dropped: an empty buffer is queued with the
                // same timestamp so the index still goes back to the codec.
                codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, 0);
                return;
            }

            buffer.put(sampleData, 0, sampleSize);
            codec.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs, 0);
        }
    }

    /**
     * Delegates to processHevcFrame when the static type is HEVC. Returns the index unchanged, or
     * STATUS_DROP after releasing a buffer that held only config data.
     */
    public synchronized int processAvcFrame(ByteBuffer data, int index, MediaCodec.BufferInfo bufferInfo) {
        if (mimeType.equals("video/hevc")) {
            return processHevcFrame(data, index, bufferInfo);
        }
        if (index >= 0) {
            // The type is the low four bits of the byte after a four-byte start code, read with an
            // absolute get.
            nalType = (byte) (data.get(4) & 0x0F);

            if (nalType == 7) {
                MediaFormat outputFormat = codec.getOutputFormat();
                ByteBuffer spsBuffer = outputFormat.getByteBuffer("csd-0");
                byte[] spsBytes = new byte[spsBuffer.remaining()];
                ByteBuffer ppsBuffer = outputFormat.getByteBuffer("csd-1");
                byte[] ppsBytes = new byte[ppsBuffer.remaining()];
                // If csd-0 and csd-1 together exceed the bytes left, the csd-1 copy shrinks to
                // fit; e.g. 20 and 8 bytes with 25 remaining skip 20 bytes, then 5.
                if (spsBytes.length + ppsBytes.length > data.remaining()) {
                    ppsBytes = new byte[data.remaining() - spsBytes.length];
                }
                CLog.i("packetFrame", "sps.length ---> " + spsBytes.length + "  ---> pps.length " + ppsBytes.length + "   " + data.remaining() + "-- BufferInfo " + bufferInfo.size + " ");
                data.get(spsBytes);
                data.get(ppsBytes);

                // Nothing but config data: the buffer is released to the codec here, and
                // STATUS_DROP tells the caller not to release or send it.
                if (data.remaining() == 0) {
                    codec.releaseOutputBuffer(index, false);
                    data.clear();
                    return STATUS_DROP;
                }
                try {
                    byte[] array = new byte[data.remaining()];
                    data.get(array);
                    // The caller's buffer, which it hands on, now starts at the payload too.
                    data.position(data.limit() - array.length);

                    // From here on, data is a direct copy of the payload; e.g. 20 + 8 config bytes
                    // in a 4028-byte buffer leave 4000 bytes, and bufferInfo now describes that
                    // copy.
                    data = ByteBuffer.allocateDirect(array.length);
                    data.put(array);
                    data.rewind();
                    bufferInfo.set(0, data.remaining(), bufferInfo.presentationTimeUs, bufferInfo.flags);
                    // Relabelled so that callers treat the stripped payload by this type rather
                    // than by 7.
                    nalType = 0x5;
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }

            }

            // Same dump as the HEVC path: reads bufferInfo.size bytes, then rewinds.
            if (outputStream != null) {
                byte[] data2 = new byte[bufferInfo.size];
                data.get(data2);
                try {
                    CLog.i(TAG, "start writ" + bufferInfo.size);
                    outputStream.write(data2, 0, data2.length);
                    outputStream.flush();
                    data.rewind();
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }
        }
        return index;
    }

    /**
     * Concatenates csd-0 then csd-1 into one direct buffer positioned at 0 and sets nalType to 7,
     * while HEVC goes to getHevcConfig instead. Each part is sized by its capacity, and any
     * failure returns null.
     */
    public synchronized ByteBuffer getAvcConfig(MediaFormat outputFormat) {
        if (mimeType.equals("video/hevc")) {
            return getHevcConfig(outputFormat);
        }
        try {
            ByteBuffer spsBuffer = outputFormat.getByteBuffer("csd-0");
            ByteBuffer ppsBuffer = outputFormat.getByteBuffer("csd-1");
            byte[] spsBytes = new byte[spsBuffer.capacity()];
            spsBuffer.get(spsBytes, 0, spsBytes.length);
            byte[] ppsBytes = new byte[ppsBuffer.capacity()];
            ppsBuffer.get(ppsBytes);
            byte[] content = new byte[spsBytes.length + ppsBytes.length];
            System.arraycopy(spsBytes, 0, content, 0, spsBytes.length);
            System.arraycopy(ppsBytes, 0, content, spsBytes.length, ppsBytes.length);

            if (outputStream != null) {
                CLog.i(TAG, "start set sps  " + spsBuffer.capacity());
                CLog.i(TAG, "start  set pps  " + ppsBuffer.capacity());
                try {
                    // With a dump stream set, both parts are written to it as well, without a
                    // flush.
                    outputStream.write(spsBytes);
                    outputStream.write(ppsBytes);
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }
            ByteBuffer merged = ByteBuffer.allocateDirect(content.length);
            merged.put(content);
            merged.position(0);
            nalType = (byte) 7;
            return merged;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return null;
    }


    /**
     * Clears the buffer, then returns the index to the codec without rendering; nothing happens if
     * either the buffer or the codec is null.
     */
    public synchronized void releaseOutputBuffer(ByteBuffer data, int index) {
        if (data != null && codec != null) {
            data.clear();
            codec.releaseOutputBuffer(index, false);
        }
    }

}
