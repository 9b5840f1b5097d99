/*
 * Defines the three server environments and picks the current one once, from an id saved in MMKV.
 * The isProductionEnv, isTestEnv and isDevEnv flags compare that choice's env id.
 */
package com.ralrotia.orange.base

import com.tencent.mmkv.MMKV

object AppEnvironment {
    @JvmField
    val instance: AppEnvironment = this

    private val production = EnvironmentInfo(0, "https://api.example/fcgi", "正式环境", 1400485283, 1400485283)
    private val test = EnvironmentInfo(1, "https://api-test.example/fcgi", "测试环境", 1400487612, 1400487612)
    private val dev = EnvironmentInfo(2, "https://api-dev.example/fcgi", "开发环境", 1400487612, 1400487612)

    private val envList = listOf(production, test, dev)

    /**
     * Evaluated once, when the object is first initialized; a missing store or saved value yields
     * 0, which selects production.
     */
    var currentEnv = run {
        val index = MMKV.defaultMMKV()?.decodeInt("key_app_select_env", 0) ?: 0
        findEnvById(index)
    }
        private set

    private fun findEnvById(id: Int): EnvironmentInfo {
        // Ids index envList by position, so an out-of-range id such as 5 or -1 falls back to
        // production.
        return envList.getOrNull(id) ?: production
    }

    val isProductionEnv: Boolean
        get() = currentEnv.env == 0

    val isTestEnv: Boolean
        get() = 1 == currentEnv.env

    val isDevEnv: Boolean
        get() = 2 == currentEnv.env
}
