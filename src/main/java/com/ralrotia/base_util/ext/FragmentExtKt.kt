/*
 * Shows and dismisses dialog fragments by tag, committing at once and allowing state loss.
 */
package com.ralrotia.base_util.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 碎片和对话框扩展函数
 * 提供DialogFragment显示和隐藏的便捷方法
 */

fun dismissDialogByTag(fragmentManager: FragmentManager,tag: String) {
    (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
}

// 显示对话框，允许状态丢失
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String = javaClass.simpleName) {
    // The synchronous commit registers the tag before returning, so a following showDialogIfAbsent
    // with the same tag returns false.
    fragmentManager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
}

// 如果对话框不存在则显示，允许状态丢失
fun DialogFragment.showDialogIfAbsent(fragmentManager: FragmentManager, tag: String = javaClass.simpleName): Boolean {
    return if (fragmentManager.findFragmentByTag(tag) == null) {
        fragmentManager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
        true
    } else {
        false
    }
}

/**
 * Renamed for the JVM because the extension and the two-argument function would otherwise compile
 * to the same static signature.
 */
@JvmName("dismissByTag")
fun FragmentManager.dismissDialogByTag(tag: String) = dismissDialogByTag(this, tag)

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) = dialog.showDialog(fragmentManager, tag)
