/*
 * Marker interface whose companion, when first loaded, touches an empty private object and stores
 * true in begin.
 */
package com.ralrotia.basic.ui.shadow

internal interface ShadowInit {
    companion object {
        internal val begin = begin()
        internal fun begin() : Boolean {
            //访问InstanceHolder以触发它的初始化
            val holder = InstanceHolder
            return true
        }
    }

    private object InstanceHolder {

    }
}
