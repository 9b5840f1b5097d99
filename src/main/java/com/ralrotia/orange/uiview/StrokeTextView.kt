/*
 * Draws outlined text by keeping a second TextView, built from the same attributes, whose paint
 * strokes glyphs in white, and drawing it underneath the normal text. Both views use the same bold
 * font from assets. Text, measurement, layout bounds and layout params are copied into the second
 * view so the outline lines up with the fill.
 */
package com.ralrotia.orange.uiview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ralrotia.base_util.ext.getColor
import com.ralrotia.orange.R
import com.ralrotia.base_util.ext.dpToPx

class StrokeTextView : AppCompatTextView {
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
        // The outline view must be assigned before init, which dereferences it with !!.
        textView = TextView(context, attrs)
        init()
    }


    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        textView = TextView(context, attrs, defStyleAttr)
        init()
    }

    // Stroked copy of the text, drawn underneath the normal text
    private var textView: TextView? = null

    fun init() {
        val tf = Typeface.createFromAsset(context.assets,
            "font/combo_count.otf")
        setTypeface(Typeface.create(tf, Typeface.BOLD))
        textView!!.typeface = Typeface.create(tf, Typeface.BOLD)
        val tp = textView!!.paint
        // The stroke is centred on the glyph edges, so about half of the 5dp shows around the
        // fill.
        tp.strokeWidth = 5f.dpToPx()
        tp.style = Paint.Style.STROKE

        textView!!.setTextColor(getColor(R.color.white))
        textView!!.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        textView!!.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        textView!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textViewSeq = textView!!.text
        val superSeq = text
        // Text changed outside setText is copied over here, and a redraw is posted so the outline
        // follows.
        if (textViewSeq == null || textViewSeq != superSeq) {
            textView!!.text = text
            this.postInvalidate()
        }
        textView!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        textView!!.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // TextView's constructor can call setText before this field is assigned, so the null check
        // is needed here.
        textView?.text = text
    }
}
