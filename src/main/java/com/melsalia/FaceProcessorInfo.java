/*
 * Native-backed result holder whose get_multi_faces() hands back detected faces as a FaceInfo
 * array.
 */
package com.melsalia;

/*人脸识别返回的结果*/
public class FaceProcessorInfo {

    public FaceProcessorInfo() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;

    private long ptr = 0L;

    public native FaceInfo[] get_multi_faces();
}
