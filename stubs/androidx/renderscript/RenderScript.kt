// Stands in for androidx.renderscript (the support RenderScript library, not served and without a
// working backend on the host): the blur intrinsic the share poster uses, done in plain Kotlin on
// the bitmap's pixels (a two-pass box blur per channel).
package androidx.renderscript

import android.content.Context
import android.graphics.Bitmap

class RenderScript private constructor() {
    fun destroy() {}

    companion object {
        @JvmStatic fun create(context: Context) = RenderScript()
    }
}

class Element private constructor() {
    companion object {
        @JvmStatic fun U8_4(rs: RenderScript) = Element()
    }
}

class Type internal constructor(val x: Int, val y: Int)

class Allocation private constructor(val type: Type) {
    internal var pixels = IntArray(type.x * type.y)

    fun copyTo(bitmap: Bitmap) = bitmap.setPixels(pixels, 0, type.x, 0, 0, type.x, type.y)

    companion object {
        @JvmStatic fun createFromBitmap(rs: RenderScript, bitmap: Bitmap) = Allocation(Type(bitmap.width, bitmap.height)).apply {
            bitmap.getPixels(pixels, 0, type.x, 0, 0, type.x, type.y)
        }

        @JvmStatic fun createTyped(rs: RenderScript, type: Type) = Allocation(type)
    }
}

class ScriptIntrinsicBlur private constructor() {
    private var input: Allocation? = null
    private var radius = 5f

    fun setInput(allocation: Allocation) { input = allocation }
    fun setRadius(radius: Float) { this.radius = radius }

    fun forEach(out: Allocation) {
        val src = input ?: return
        val w = src.type.x
        val h = src.type.y
        val r = radius.toInt().coerceAtLeast(1)
        val pass = blur(src.pixels, w, h, r, 1, w)
        out.pixels = blur(pass, h, w, r, w, 1)
    }

    /** Box blur along one axis: [n] lines of [len] pixels, [step] apart within a line, [lineStep] between lines. */
    private fun blur(p: IntArray, len: Int, n: Int, r: Int, step: Int, lineStep: Int): IntArray {
        val out = IntArray(p.size)
        for (line in 0 until n) {
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var count = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = p[line * lineStep + k * step]
                    a += c ushr 24; rr += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; count++
                }
                out[line * lineStep + i * step] = (a / count shl 24) or (rr / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
        return out
    }

    companion object {
        @JvmStatic fun create(rs: RenderScript, element: Element) = ScriptIntrinsicBlur()
    }
}
