package com.pellenex.amazertvapp.datamanagers

/**
 * Key-value storage of the app. Keys are the preference names, such as "userLanguage" or
 * "userInfo".
 */
interface DataManager {
    fun setString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?
    fun setBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun clear()
    fun remove(key: String)
    fun setLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
}
