package com.melsalia;

public class ColorExtractor {
    private long ptr = 0L;

    static {
        // Runs at class initialization, before the constructor's native initialize(). A missing
        // library throws UnsatisfiedLinkError.
        System.loadLibrary("InsightWrapper");
    }

    public ColorExtractor() {
        ptr = 0;
        initialize();
    }

    /**
     * extract_color
     *
     * @param frm      图像帧数据
     * @param rectFlag 抽取区域
     * @param outPath  结果路径
     */
    public native int[] extract_color(Frame frm, int rectFlag, String outPath);

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;
}
