/*
 * Reads and writes strings, ints and booleans in the default MMKV instance. Every getter and
 * setter builds its key with buildKey, so a read finds a value only when it uses the same isUser
 * flag as the write. When MMKV.defaultMMKV() returns null, a getter returns its default and a put
 * does nothing.
 */
package com.ralrotia.orange.adapter

import com.ralrotia.groupx.user.manager.UserManager
import com.tencent.mmkv.MMKV

object MmkvStore {
    fun getString(key: String, isUser: Boolean = false): String {
        return MMKV.defaultMMKV()?.decodeString(buildKey(key, isUser), "") ?: ""
    }

    fun putString(key: String, value: String, isUser: Boolean = false) {
        MMKV.defaultMMKV()?.encode(buildKey(key, isUser), value)
    }

    fun getInt(key: String, isUser: Boolean = false, defaultValue: Int = 0): Int {
        return MMKV.defaultMMKV()?.decodeInt(buildKey(key, isUser), defaultValue) ?: defaultValue
    }

    fun putInt(key: String, value: Int, isUser: Boolean = false) {
        MMKV.defaultMMKV()?.encode(buildKey(key, isUser), value)
    }

    fun getBoolean(key: String, isUser: Boolean = false, defaultValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV()?.decodeBool(buildKey(key, isUser), defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean, isUser: Boolean = false) {
        MMKV.defaultMMKV()?.encode(buildKey(key, isUser), value)
    }

    /**
     * Example: key "draft" with isUser true and user id 42 becomes "draft_42", while isUser false
     * keeps "draft", so each user gets a separate value.
     */
    fun buildKey(key: String, isUser: Boolean): String {
        return if (isUser) {
            "${key}_${UserManager.getUserId()}"
        } else {
            key
        }
    }
}
