/*
 * Carries one image into the processors. Bytes, width, height, color type and step are written and
 * read through native setters and getters, with ptr as the only Java state. ColorFlag and
 * RotateFlag supply the int codes to pass in.
 */
package com.melsalia;

//图像Frame数据结构
public class Frame {

    public Frame() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    //set函数
    public native void setFrameData(byte[] data);

    public native void setFrameWidth(int val);

    public native void setFrameHeight(int val);

    public native void setFrameColorType(int val);

    public native void setFrameStep(int val);

    //get函数
    public native int getFrameWidth();

    public native int getFrameHeight();

    public native int getFrameColorType();

    public native int getFrameStep();

    //frame颜色格式
    public class ColorFlag {
        /**
         * The codes are not consecutive (0, 2, 6, 8, 9). They are compile-time constants, so
         * Frame.ColorFlag.COLOR_BGR can be read without a Frame even though the class is not
         * static.
         */
        public static final int COLOR_UNKNOWN = 0;//unknown
        public static final int COLOR_BGR = 2;
        public static final int COLOR_NV12 = 9;
        public static final int COLOR_NV21 = 8;
        public static final int COLOR_BGRA = 6;
    }

    //待处理图像旋转角度
    public class RotateFlag {
        /**
         * Values are degrees, not indices 0 to 3.
         */
        public static final int KROTATE0 = 0;
        public static final int KROTATE90 = 90;
        public static final int KROTATE180 = 180;
        public static final int KROTATE270 = 270;
    }

    private long ptr = 0L;
}
