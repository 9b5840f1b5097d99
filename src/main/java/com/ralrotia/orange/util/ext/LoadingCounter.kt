/*
 * Counts overlapping show requests that one loading dialog currently covers.
 */
package com.ralrotia.orange.util.ext

import com.ralrotia.orange.component.LoadingDialog

class LoadingCounter(
    var count: Int,
    dialog: LoadingDialog
)
