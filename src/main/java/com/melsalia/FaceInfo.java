/*
 * Holds one detected face's values in public fields, beside a native object reached through ptr:
 * the constructor clears ptr, then calls native initialize(). The array fields start null, so
 * readers must check them before use.
 */
package com.melsalia;

/*人脸信息 faceId表示第几个人脸，faceScore表示人脸分数，eyeDistance表示两眼间距离，eulers是欧拉角，faceBox是框，facePts 以下是眼睛嘴巴
 眉毛等特征点*/
public class FaceInfo {
    private long ptr = 0L;

    public int faceId = 0;
    //人脸分数
    public float faceScore = 0.0F;

    public float eyeDistance = 0.0F;
    /* 欧拉角 */
    public float[] eulers = null;

    /* 人脸框 */
    public float[] faceBox = null;

    /* 特征点 */
    public float[] facePts = null;


    /*嘴巴的特征点*/
    public float[] facePtsMouth = null;

    /*左边眉毛的特征点*/
    public float[] facePtsEyebrowLeft = null;

    /*右边眉毛的特征点*/
    public float[] facePtsEyebrowRight = null;

    public FaceInfo() {
        ptr = 0;
        initialize();
    }

    protected native void initialize();

    @Override
    protected native void finalize() throws Throwable;
}
