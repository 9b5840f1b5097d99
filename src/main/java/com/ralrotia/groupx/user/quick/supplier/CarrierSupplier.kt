package com.ralrotia.groupx.user.quick.supplier

/** What the carrier's one-tap service offers for this SIM: its number, a login token and the operator. */
interface CarrierSupplier {
    fun phone(): String

    fun token(): String

    /** How long the token stays good before it is fetched again. */
    fun refreshIntervalMs(): Long

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom. */
    fun getType(): Int
}

fun CarrierSupplier.getTypeStr(): String = when (getType()) {
    1 -> "中国移动认证服务"
    2 -> "中国联通认证服务"
    3 -> "中国电信认证服务"
    else -> ""
}
