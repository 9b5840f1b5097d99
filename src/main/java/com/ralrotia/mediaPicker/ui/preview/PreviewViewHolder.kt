/*
 * Finds the thumbnail, the highlight mask and the dimming mask of one preview item once, when the
 * holder is created, so binding does not search the layout again.
 */
package com.ralrotia.mediaPicker.ui.preview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mediaPicker.R

class PreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val preview: ImageView = itemView.findViewById(R.id.iv_preview)
    val maskView: View = itemView.findViewById(R.id.view_preview_mask)
    val unEnableMaskView: View = itemView.findViewById(R.id.view_preview_un_enable_mask)
}
