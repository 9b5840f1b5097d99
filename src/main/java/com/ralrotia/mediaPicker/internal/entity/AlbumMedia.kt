package com.ralrotia.mediaPicker.internal.entity

import android.net.Uri

/** One picked item: its id, content uri and a readable file path. */
data class AlbumMedia(val id: Long, val uri: Uri, val path: String)
