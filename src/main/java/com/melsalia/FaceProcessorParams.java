/*
 * Option block for FaceProcessor.process(). Each setting is a native setter and getter pair, so
 * the Java object keeps nothing but the ptr handle and every value lives on the native side. Most
 * settings are boolean switches. Screen rotation and face rotation are separate int settings, and
 * the Java side checks neither value.
 */
package com.melsalia;

/*人脸识别的参数设置*/
public class FaceProcessorParams {

    public FaceProcessorParams() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    /*设置同步执行还是异步执行*/
    public native void setAsynchronousFaceDetect(boolean val);

    public native boolean getAsynchronousFaceDetect();

    public native void setVideoMode(boolean mode);

    public native boolean getVideoMode();

    /* 需要检测人脸的个数*/
    public native void setMaxFaces(int maxfaces);

    public native int getMaxFaces();

    /* 稳定性检测*/
    public native void setStableFlag(boolean flag);

    public native boolean getStableFlag();

    /*是否获取眉毛的特征点*/
    public native void setEyebrowDetail(boolean detail);

    public native boolean getEyebrowDetail();

    /*是否获取嘴巴的特征点*/
    public native void setMouthDetail(boolean detail);

    public native boolean getMouthDetail();

    /* 屏幕旋转*/
    public native void setScreenRotate(int rotate);

    public native int getScreenRotate();

    public native void setFaceRotate(int rotate);

    public native int getFaceRotate();

    public native void setMirrored(boolean bmirrored);

    public native boolean getMirrored();

    /*调试模式*/
    public native void setDebugOn(boolean debuglOn);

    public native boolean getDebugOn();

    private long ptr = 0L;
}
