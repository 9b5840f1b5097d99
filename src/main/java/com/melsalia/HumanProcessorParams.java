/*
 * Option block for HumanProcessor.process(). Every setting is a native setter and getter pair, so
 * the Java object holds only the ptr handle and the values live on the native side. Most settings
 * are boolean switches; rotation is an int and the frame timestamp is a float. The constructor
 * clears ptr, then calls initialize().
 */
package com.melsalia;

public class HumanProcessorParams {
    private long ptr = 0L;

    public HumanProcessorParams() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    public native void setAsynchronousHumanDetect(boolean val);
    public native boolean getAsynchronousHumanDetect();

    public native void setVideoMode(boolean mode);  //视频模式

    public native boolean getVideoMode();   //视频模式

    public native void setSegmentationSwitch(boolean val);

    public native boolean getSegmentationSwitch();

    public native void setVirtualRoleSwitch(boolean val);

    public native boolean getVirtualRoleSwitch();


    public native void setUseRobotSwitch(boolean val);

    public native boolean getUseRobotSwitch();

    public native void setUseHalfBody(boolean val);
    public native boolean getUseHalfBody();
    public native void setUseCoachSwitch(boolean val);
    public native boolean getUseCoachSwitch();

    public native void setScreenRotate(int rotate);  //旋转
    public native int getScreenRotate();  //旋转

    public native void setMirrored(boolean bmirrored);
    public native boolean getMirrored();

    public native void setFrameTimeStamp(float timestamp);
    public native float getFrameTimeStamp();
}
