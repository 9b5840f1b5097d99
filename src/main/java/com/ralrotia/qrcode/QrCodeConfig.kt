/*
 * Holds the app-wide handler for scanned QR text, which QrCodeFragment.onResult calls with the
 * activity and the text.
 */
package com.ralrotia.qrcode

import android.app.Activity
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import java.util.EnumMap
import java.util.EnumSet

object QrCodeConfig {

    private val decoderLazy: Lazy<MultiFormatReader> = lazy {
        MultiFormatReader().apply {
            val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
            hints[DecodeHintType.POSSIBLE_FORMATS] = EnumSet.of(BarcodeFormat.QR_CODE)
            setHints(hints)
        }
    }

    private var resultHandler: ((Activity, String) -> Boolean)? = null

    /**
     * Backed by resultHandler. A true return stops the analyzer, and while this is null the
     * fragment treats every result as true.
     */
    var listener: ((Activity, String) -> Boolean)?
        set(value) {
            resultHandler = value
        }
        get() = resultHandler
}
