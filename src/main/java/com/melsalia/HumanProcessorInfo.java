/*
 * Result holder for HumanProcessor.process(): public flags, sizes and float arrays sit next to a
 * native handle in ptr, and getInfo() is native.
 */
package com.melsalia;

public class HumanProcessorInfo {

    private long ptr = 0L;
    public boolean validFlag = false;
    public boolean standPoseMatch = false;
    public boolean validCoachFlag = false;
    public int standPoseMatchCode = 0;
    public int segImgW = 0;//分割宽
    public int segImgH = 0;//分割高
    /**
     * These arrays start null and must be checked before use.
     */
    public float []poseRet = null;
    public float []translRet = null;
    public float []bodyKptRet = null;
    public float[] segProbbuf = null;//分割图像
    public float []mSegBuf = null;
    public float []mSegInvBuf = null;

    public HumanProcessorInfo() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    public native HumanProcessorInfo getInfo();
}
