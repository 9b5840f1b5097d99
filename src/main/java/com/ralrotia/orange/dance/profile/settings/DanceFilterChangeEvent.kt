package com.ralrotia.orange.dance.profile.settings

//切换滤镜
data class DanceFilterChangeEvent(val filterType: FilterType)
