/*
 * Draws an external OES camera texture as a full-screen quad with a pass-through shader. init
 * compiles the program, looks up the attribute and uniform locations and fills the direct vertex
 * and texture-coordinate buffers. setTextureId supplies a texture created elsewhere, draw clears
 * the target and renders a four-vertex triangle strip, and releaseProgram deletes the program.
 * init must come before draw, and every call needs the current GL context.
 */
package com.ralrotia.base.light

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import com.ralrotia.base.light.gl.GlUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class FrontProgram {
    private val vertexShaderSource: String = "precision mediump float;\n" +
            "attribute vec2 a_Position;\n" +
            "attribute vec2 a_cameraTexCoord;\n" +
            "\n" +
            "varying vec2 cameraCoordinate;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = vec4(a_Position,0.0,1.0);    \n" +
            "    cameraCoordinate = a_cameraTexCoord;\n" +
            "}\n"
    private val fragmentShaderSource: String =    "#extension GL_OES_EGL_image_external : require\n" +
            "        precision mediump float;\n" +
            "        uniform samplerExternalOES inputImageTexture; //摄像头纹理\n" +
            "        varying vec2 cameraCoordinate;\n" +
            "        \n" +
            "        void main()\n" +
            "        {\n" +
            "            gl_FragColor = texture2D(inputImageTexture, cameraCoordinate);\n" +
            "    }\n" +
            "\n" +
            "    "
    private var program = 0
    private var cameraTexture: SurfaceTexture? = null
    private var positionAttr = 0
    private var texCoordAttr = 0
    private var textureUniform = 0
    /**
     * Paired by index with vertexCoords. The right edge (x = 1) gets s = 0 and the left edge gets
     * s = 1, so the image is mirrored horizontally. The top (y = 1) gets t = 0 and the bottom gets
     * t = 1.
     */
    private val texCoords: FloatArray = floatArrayOf(
        0.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        1.0f, 0.0f
    )

    /**
     * 32 bytes = 4 vertices × 2 floats × 4 bytes. The buffer is direct and in native order, as
     * glVertexAttribPointer requires for client-side arrays.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(32)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
    private val texCoordBuffer: FloatBuffer = ByteBuffer.allocateDirect(32)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()

    /**
     * Holds only the id passed to setTextureId; this class neither creates nor deletes the
     * texture.
     */
    private var textureIds : IntArray = IntArray(1)

    private val vertexCoords = floatArrayOf(
            1.0f, -1.0f,
            1.0f, 1.0f,
            -1.0f, -1.0f,
            -1.0f, 1.0f
    )

    /**
     * Release
     */
    fun releaseProgram() {
        // Zero means no program exists; resetting it means a second release deletes nothing.
        if (program != 0) {
            GLES20.glDeleteProgram(program)
        }
        program = 0
    }

    fun draw() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glUseProgram(program)
        GlUtil.checkGlError("use program $program")
        if (cameraTexture != null) {
            cameraTexture!!.updateTexImage()
        }
        GlUtil.checkGlError("update")
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(positionAttr, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(positionAttr)
        GlUtil.checkGlError("videoPositionAtt")
        texCoordBuffer.position(0)
        GLES20.glVertexAttribPointer(texCoordAttr, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer)
        GLES20.glEnableVertexAttribArray(texCoordAttr)
        GlUtil.checkGlError("cameraTexCoordAtt")
        // Binds to whichever texture unit is active, while the sampler reads unit 0. This relies
        // on unit 0 being active, which CameraCase.initialize sets.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0])
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glUniform1i(textureUniform, 0)
        GlUtil.checkGlError("bind texture")
        // Four vertices in a strip form two triangles that cover all of clip space.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtil.checkGlError("glVideoDraw end")
        GLES20.glDisableVertexAttribArray(positionAttr)
        GLES20.glDisableVertexAttribArray(texCoordAttr)
    }

    fun init() {
        Log.i("FrontProgram", "init")
        program = GlUtil.createProgram(vertexShaderSource, fragmentShaderSource)
        GlUtil.checkGlError("createProgram")
        GLES20.glUseProgram(program)
        positionAttr = GLES20.glGetAttribLocation(program, "a_Position")
        GlUtil.checkGlError("get position")
        texCoordAttr = GLES20.glGetAttribLocation(program, "a_cameraTexCoord")
        GlUtil.checkGlError("get a_cameraTexCoord")
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture")
        GlUtil.checkGlError("get inputImageTexture")
        // Rewinding after put makes the attribute pointer start at the first float; draw rewinds
        // again each frame.
        vertexBuffer.put(vertexCoords).position(0)
        texCoordBuffer.put(texCoords).position(0)
    }

    fun setTextureId(id: Int) {
        textureIds[0] = id
    }
}
