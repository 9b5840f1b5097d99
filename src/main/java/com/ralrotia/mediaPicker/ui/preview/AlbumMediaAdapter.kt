/*
 * Shows a row of thumbnails for media in the shared selected-media collection. Each item gets a
 * highlight mask when its id equals `selectedId`, and a dimming mask when the collection no longer
 * reports it as selected. The `mediaSource` flag picks where items come from: 0 reads the live
 * shared collection, and any other value reads a copy taken when the adapter was built.
 * `getItemCount` and `onBindViewHolder` both check that flag, so a position always indexes the
 * same list its count came from. Taps are passed to `onItemClick`.
 */
package com.ralrotia.mediaPicker.ui.preview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mediaPicker.R
import com.ralrotia.mediaPicker.engine.ImageLoader
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia
import com.ralrotia.mediaPicker.model.collection.SelectedMediaCollection
import com.ralrotia.mediaPicker.utils.DisplayUtils

class AlbumMediaAdapter(
    private val hostActivity: Activity,
    private val imageLoader: ImageLoader?,
    private val onItemClick: ((AlbumMedia) -> Unit)
) : RecyclerView.Adapter<PreviewViewHolder>() {

    /**
     * 56dp is converted to pixels once, and the result is reused for every thumbnail request.
     */
    private val thumbWidth = DisplayUtils.dp2px(hostActivity, 56.0f)
    private val thumbHeight = DisplayUtils.dp2px(hostActivity, 56.0f)

    private var selectedId = 0L
    /**
     * A copy of the collection taken at construction, so later changes to the shared collection do
     * not show up here; `indexOfMedia` and `getMediaAt` always read this copy, whatever
     * `mediaSource` says.
     */
    private val items = ArrayList<AlbumMedia>(SelectedMediaCollection.getInstance().asList())

    //数据来源 0.当前已选集合 其他.创建时的快照
    private var mediaSource = 0

    /**
     * Searches the construction-time copy, not the live collection, using `AlbumMedia` equality,
     * and returns -1 when the item is not there.
     */
    fun indexOfMedia(media: AlbumMedia): Int {
        return items.indexOf(media)
    }

    /**
     * Returns null for a position outside the copy instead of throwing.
     */
    fun getMediaAt(position: Int): AlbumMedia? {
        return items.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        return PreviewViewHolder(
            LayoutInflater.from(hostActivity)
                .inflate(R.layout.item_preview_select, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // The branch must match `getItemCount`; otherwise a position valid for one list could
        // overrun the other.
        val mediaItem = if (mediaSource == 0) {
            SelectedMediaCollection.getInstance().asList()[position]
        } else {
            items[position]
        }
        imageLoader?.loadThumbnail(
            hostActivity,
            mediaItem.uri,
            holder.preview,
            thumbWidth,
            thumbHeight
        )
        if (this.selectedId == mediaItem.id) {
            holder.maskView.visibility = View.VISIBLE
        } else {
            holder.maskView.visibility = View.GONE
        }
        // A tapped item stays in the row even after it is deselected from the shared collection,
        // so it is dimmed rather than removed.
        if (SelectedMediaCollection.getInstance().isSelected(mediaItem)) {
            holder.unEnableMaskView.visibility = View.GONE
        } else {
            holder.unEnableMaskView.visibility = View.VISIBLE
        }
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClick(mediaItem)
        }
    }

    override fun getItemCount(): Int {
        return if (mediaSource == 0) {
            SelectedMediaCollection.getInstance().count()
        } else {
            items.size
        }
    }

    /**
     * A full rebind is needed because both the previously highlighted row and the new one must
     * redraw.
     */
    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the caller must trigger a refresh for the new source to take
     * effect.
     */
    fun setMediaSource(mediaSource: Int) {
        this.mediaSource = mediaSource
    }
}
