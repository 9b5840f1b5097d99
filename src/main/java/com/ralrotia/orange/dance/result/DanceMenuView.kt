/*
 * FrameLayout for the dance result tabs. It inflates its binding, adds the binding's root as a
 * child and hands itself to the binding as danceMenu, so the layout can read dataList and the
 * click handlers.
 */
package com.ralrotia.orange.dance.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import com.ralrotia.orange.databinding.DanceMenuViewBinding

/**
 * @Description: 跳舞结算的选项卡
 */
class DanceMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent, so the addView call in init attaches it.
     */
    var binding: DanceMenuViewBinding = DanceMenuViewBinding.inflate(LayoutInflater.from(context),null,false)
    var dataList = arrayListOf<MenuData>()
    val onMenuClick: (Int, MenuData) -> Unit = { _, _ -> }
    var onClick: View.OnClickListener = View.OnClickListener { }

    init {
        addView(binding.root)
        binding.danceMenu = this
    }

    /**
     * One tab: its name, an observable icon resource, optional icon text that defaults to empty,
     * and its click listener.
     */
    data class MenuData(
        val name: String,  //选项卡的名称
        val res: ObservableField<Int>,   // 选项卡的图标
        val iconString: ObservableField<String> = ObservableField(""),
        val clickListener: View.OnClickListener //选项卡的点击事件
    )

}
