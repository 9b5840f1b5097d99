/*
 * Extends PAGView so the scale mode can be set from a layout attribute, read once at construction
 * and passed to setScaleMode.
 */
package com.ralrotia.orange.component.pag

import android.content.Context
import android.util.AttributeSet
import com.ralrotia.orange.ResourceIds
import org.libpag.PAGView

class OrangePAGView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): PAGView(context, attrs, defStyleAttr) {

    init {
        // Scale mode comes from the first styled attribute, defaulting to 0.
        val scaleMode: Int
        context.obtainStyledAttributes(attrs, ResourceIds.singleAttrIds).apply {
            scaleMode = getInt(0, 0)
            // The typed array is recycled only after scaleMode has been read from it, since it
            // must not be used afterwards.
            recycle()
        }
        super.setScaleMode(scaleMode)
    }

}
