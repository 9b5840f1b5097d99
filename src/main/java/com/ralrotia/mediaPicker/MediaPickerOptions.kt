package com.ralrotia.mediaPicker

/** How a picker session looks and what it returns. */
class MediaPickerOptions {
    var selectionMode: Int = 1
    var confirmButtonBackground: Int = 0
    var confirmText: Int = 0
    var cropWidth: Int = 0
    var cropHeight: Int = 0
    var crop: Boolean = false
}
