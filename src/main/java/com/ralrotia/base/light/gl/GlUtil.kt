/*
 * Builds OpenGL ES 2.0 programs from vertex and fragment source and reports GL errors; a returned
 * 0 means failure, since GL never hands out 0 as a valid handle.
 */
package com.ralrotia.base.light.gl

import android.opengl.GLES20
import android.util.Log

object GlUtil {

  /**
   * On any failure, the shaders created so far are deleted and 0 is returned. After linking,
   * deleting the shaders only flags them, because GL keeps attached shaders until their program is
   * deleted.
   */
  fun createProgram(vertexSource: String?, fragmentSource: String?): Int {
    val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
    if (vertexShader == 0) {
      return 0
    }
    val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    if (fragmentShader == 0) {
      GLES20.glDeleteShader(vertexShader)
      return 0
    }
    val program = GLES20.glCreateProgram()
    if (program == 0) {
      GLES20.glDeleteShader(vertexShader)
      GLES20.glDeleteShader(fragmentShader)
      return 0
    }
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)
    return program
  }

  fun compileShader(type: Int, source: String?): Int {
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) {
      return 0
    }
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compiled = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] == 0) {
      Log.e("GLUtil", GLES20.glGetShaderInfoLog(shader))
      GLES20.glDeleteShader(shader)
      return 0
    }
    return shader
  }

  fun checkGlError(glOperation: String) {
    var error: Int
    // Throws on the first pending error, so a call logs at most one error.
    while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
      Log.e("GLUtil", "$glOperation: glError $error")
      throw RuntimeException("$glOperation: glError $error")
    }
  }
}
