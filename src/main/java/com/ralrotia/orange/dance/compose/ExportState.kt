package com.ralrotia.orange.dance.compose

/**
 * state is a numeric code per stage, from 0 for START to 4 for CANCEL.
 */
enum class ExportState(val state:Int) {
    START(0),
    EXPORTING(1),
    COMPLETED(2),
    ERROR(3),
    CANCEL(4)
}
