/*
 * Keeps one process-wide list of picked media, replaced whole by overwrite from inside the module.
 * asList hands out a copy, so changing that copy leaves the list untouched.
 */
package com.ralrotia.mediaPicker.model.collection

import com.ralrotia.mediaPicker.internal.entity.AlbumMedia

/** The items picked in the current picker session. */
class SelectedMediaCollection private constructor() {
    private val items = ArrayList<AlbumMedia>()

    fun asList(): List<AlbumMedia> = ArrayList(items)

    /**
     * Uses AlbumMedia's data-class equality, so id, uri and path must all match.
     */
    fun isSelected(media: AlbumMedia): Boolean = items.contains(media)

    fun count(): Int = items.size

    internal fun overwrite(medias: List<AlbumMedia>) {
        items.clear()
        items.addAll(medias)
    }

    companion object {
        private val instance = SelectedMediaCollection()

        @JvmStatic
        fun getInstance(): SelectedMediaCollection = instance
    }
}
