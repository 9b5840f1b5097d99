/*
 * Wraps a native human-image processor: models load from files or a byte buffer, and process()
 * takes a Frame, a HumanProcessorParams and a HumanProcessorInfo.
 */
package com.melsalia;

public class HumanProcessor {
    static {
        // A missing library leaves the native methods unlinked, so the first call, initialize() in
        // the constructor, throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("InsightWrapper");
        } catch (UnsatisfiedLinkError e) {
            // Hosts without the library use the Java stand-in (host.pose.FilePose) instead.
        }
    }

    private long ptr = 0L;

    public HumanProcessor() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    //动作识别模型文件导入
    public native int load_pose_file(String mod);

    public native int load_seg_model_file(String mod);

    public native int load_model_buffer(byte[] modbuffer);

    //处理输入图像
    public native int process(Frame frame, HumanProcessorParams params, HumanProcessorInfo info);
}
