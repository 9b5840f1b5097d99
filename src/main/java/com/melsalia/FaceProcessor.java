/*
 * Wraps a native face detector: a model comes in through load_model_dir or load_model_buffer, and
 * process() takes a Frame, a FaceProcessorParams and a FaceProcessorInfo. Every method is native,
 * so behaviour and status codes come from the InsightWrapper library.
 */
package com.melsalia;

public class FaceProcessor {

    static {
        System.loadLibrary("InsightWrapper");
    }

    public FaceProcessor() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    public native int process(Frame frame, FaceProcessorParams params, FaceProcessorInfo info);

    public native int reset();

    public native int load_model_buffer(byte[] aiModelByte);

    /** 加载人脸模型文件目录 */
    public native int load_model_dir(String szModDir);

    private long ptr = 0L;
}
