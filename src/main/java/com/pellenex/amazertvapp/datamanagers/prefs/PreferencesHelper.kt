/*
 * Wraps one private SharedPreferences file in typed get, set, remove and clear calls. Each write
 * opens its own editor and commits with apply, so it returns at once and the disk write happens in
 * the background.
 */
package com.pellenex.amazertvapp.datamanagers.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences behind the data manager. It opens the same "tvapp" file as AppSession, so
 * AppSession.logout's clear wipes these keys too.
 */
class PreferencesHelper(context: Context) {
    /**
     * Opened once per helper; Android returns the same instance for the same file name within a
     * process.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Storing a null value removes the key, so a later getString returns the default.
     */
    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Returns defaultValue when the key is missing; reading a key stored as another type throws
     * ClassCastException.
     */
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /**
     * Removes every key in the file, not only those set through this helper.
     */
    fun clear() = prefs.edit().clear().apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    companion object {
        const val PREF_NAME = "tvapp"
    }
}
