/*
 * Lets a data-binding Observable register a typed lambda that receives the changed object.
 */
package com.ralrotia.orange.util.ext

import androidx.databinding.Observable

fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit) {
    this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The propertyId is ignored, so every property change fires the callback.
            callback(sender as T)
        }
    })
}
