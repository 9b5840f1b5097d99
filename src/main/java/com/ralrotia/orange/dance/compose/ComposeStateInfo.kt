package com.ralrotia.orange.dance.compose

/**
 * One file's export snapshot: its name, its current stage and its progress.
 */
data class ComposeStateInfo(val composingFileName:String,val state:ExportState,val progress:Float)
