/*
 * Adapts a plain Kotlin function to ActivityResultCallback, passing each delivered result straight
 * to that function.
 */
package com.ralrotia.orange.adapter

import android.annotation.SuppressLint
import androidx.activity.result.ActivityResultCallback

internal class ActivityResultAdapter<T>(private val callback: (T) -> Unit) : ActivityResultCallback<T> {
    override fun onActivityResult(@SuppressLint("UnknownNullness") result: T) {
        this.callback(result)
    }

}
