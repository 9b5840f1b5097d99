/*
 * The filters that can be cycled through. They are stored by ordinal, so their order matters.
 */
package com.ralrotia.orange.dance.profile.settings

/**
 * 当前选择的滤镜
 */
enum class  FilterType{
    BEAUTY,
    BG_SEG
}
