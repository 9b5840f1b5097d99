/*
 * Exposes static data-binding setters that layouts call through XML attributes: list attributes on
 * a RecyclerView, image loading, a left margin, PAG playback, a sized start drawable and
 * visibility. The four RecyclerView setters all lead into bindListWithViewModel. They fill the
 * attributes they lack with an empty list, no-op click objects or a false isOldData flag.
 * bindListWithViewModel then builds a CellAdapter over a GridLayoutManager, and the remaining
 * setters each act only on the view they receive.
 */
package com.ralrotia.orange.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.base_util.ext.dpToPx
import com.ralrotia.base_util.ext.loadImageWithOptions
import com.ralrotia.orange.base.EventViewModel
import org.libpag.PAGView

/**
 * 自定义 DataBinding 适配器集合
 * 提供 RecyclerView 列表绑定、图片加载等 XML 可调用的绑定方法
 */
object BindingAdapters {

    /**
     * 使用通用 CellAdapter 动态绑定 RecyclerView
     */
    @JvmStatic
    @BindingAdapter("bindList", "layoutRes", "columns", "onCellClick", "onCellLongClick", "isOldData")
    fun bindListCells(
        view: RecyclerView?,
        list: ArrayList<Any>,
        layoutRes: Int,
        columnCount: Int,
        onCellClick: (Int, Any) -> Unit,
        onCellLongClick: (Int, Any) -> Unit,
        isOldData: Boolean
    ) {
        // This passes isOldData through, so an adapter already on the view is kept only when it is true.
        bindListWithViewModel(view, list, layoutRes, columnCount, onCellClick, onCellLongClick, isOldData, null)
    }

    /**
     * Full list binding. columns becomes the grid span count, so it must be at least 1. The given
     * list object itself becomes the adapter's backing list.
     */
    @JvmStatic
    @BindingAdapter("bindList", "layoutRes", "columns", "onCellClick", "onCellLongClick", "isOldData", "viewModel")
    fun bindListWithViewModel(
        view: RecyclerView?,
        list: ArrayList<Any>,
        layoutRes: Int,
        columnCount: Int,
        onCellClick: (Int, Any) -> Unit,
        onCellLongClick: (Int, Any) -> Unit,
        isOldData: Boolean,
        viewModel: EventViewModel?
    ) {
        if (view == null) return

        // The layout manager is replaced on every call, even when the existing adapter is kept
        // below.
        view.layoutManager = GridLayoutManager(view.context, columnCount)
        val adapter = CellAdapter(
            recyclerView = view,
            items = list,
            layoutRes = layoutRes,
            spanCount = columnCount,
            onCellClick = onCellClick,
            onCellLongClick = onCellLongClick,
            isOldData = isOldData,
            viewModel = viewModel
        )
        // With isOldData false the fresh adapter always replaces the old one and its items. With
        // true it is installed only the first time, and later bindings drop the new adapter and
        // keep the old one.
        if (!isOldData) {
            view.adapter = adapter
        } else if (view.adapter == null) {
            view.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter("bindList", "layoutRes", "columns", "onCellClick")
    fun bindListWithClick(
        view: RecyclerView?,
        list: ArrayList<Any>,
        layoutRes: Int,
        columnCount: Int,
        onCellClick: (Int, Any) -> Unit
    ) {
        // Long clicks do nothing. The false isOldData flag makes each binding install a new adapter.
        bindListCells(view, list, layoutRes, columnCount, onCellClick, NoOpCellClick, false)
    }

    /**
     * Grid without a list attribute: it starts from an empty list and both click handlers do
     * nothing.
     */
    @JvmStatic
    @BindingAdapter("layoutRes", "columns", "viewModel")
    fun bindGridWithViewModel(
        view: RecyclerView?,
        layoutRes: Int,
        columnCount: Int,
        viewModel: EventViewModel?
    ) {
        bindListWithViewModel(view, ArrayList(), layoutRes, columnCount, NoOpCellItemClick, NoOpCellLongClick, false, viewModel)
    }

    @JvmStatic
    @BindingAdapter("layoutRes", "columns", "onCellClick", "viewModel")
    fun bindGridWithClickAndViewModel(
        view: RecyclerView?,
        layoutRes: Int,
        columnCount: Int,
        onCellClick: (Int, Any) -> Unit,
        viewModel: EventViewModel?
    ) {
        // Same empty start as above, but taps reach onCellClick while long presses do nothing.
        bindListWithViewModel(view, ArrayList(), layoutRes, columnCount, onCellClick, NoOpCellSelect, false, viewModel)
    }

    @JvmStatic
    @BindingAdapter("imgRes")
    fun setImageRes(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("imageSrc")
    fun setImageSrc(view: ImageView, src: String?) {
        // A null src skips loading, so the view keeps whatever image it showed before.
        src?.let { loadImageWithOptions(it, view) }
    }

    @JvmStatic
    @BindingAdapter("imageSrc", "imagePlaceholder", "imageErr")
    fun setImageSrcWithPlaceholder(
        view: ImageView,
        src: String?,
        placeholder: Drawable?,
        error: Drawable?
    ) {
        loadImageWithOptions(src, view, error, placeholder)
    }

    @JvmStatic
    @BindingAdapter("layout_marginLeft")
    fun setLayoutMarginLeft(view: View, leftDp: Float) {
        // Only views whose layout params carry margins are changed, and any other view is left
        // alone. Assigning layoutParams again makes the view lay out anew with the new margin.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.leftMargin = dpToPx(leftDp).toInt()
            view.layoutParams = it
        }
    }

    @JvmStatic
    @BindingAdapter("pagViewPath", "isPagLoop")
    fun setPagPath(view: PAGView, path: String, isPlayLoop: Boolean) {
        view.setPath(path)
        // This code uses a repeat count of 0 for endless looping and 1 for a single play, and
        // playback starts right after the path is set.
        if (isPlayLoop) {
            view.setRepeatCount(0)
        } else {
            view.setRepeatCount(1)
        }
        view.play()
    }

    @JvmStatic
    @BindingAdapter("drawableSize", "drawableRes")
    fun setDrawableSize(view: View, sizeInDp: Int, drawable: Drawable?) {
        // The cast means drawableSize may only be set on a TextView. For example, 24 dp at density
        // 2.0 gives 48 px square bounds, and a null drawable clears the start drawable.
        val textView = view as TextView
        val displayMetrics = textView.resources.displayMetrics
        val size = (sizeInDp * displayMetrics.density).toInt()
        drawable?.let { it.setBounds(0, 0, size, size) }
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun bindVisibility(view: View, isShow: Boolean?) {
        // Both null and false set GONE, so the view takes no layout space.
        view.visibility = if (isShow == true) View.VISIBLE else View.GONE
    }
}
