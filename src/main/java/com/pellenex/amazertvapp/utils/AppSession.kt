/*
 * Wraps the "tvapp" shared preferences to store the user profile as Gson JSON and a login flag,
 * and to log the user out. Writes go through the editor created in init and are saved
 * synchronously with commit(). logout() wipes the file and opens LoginActivity on a fresh task.
 */
package com.pellenex.amazertvapp.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

import com.google.gson.Gson
import com.pellenex.amazertvapp.LoginActivity
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.responses.LoginResponseModel

class AppSession(context: Context) {

    var pref: SharedPreferences? = null
    var pref2: SharedPreferences? = null
    var _context: Context? = null
    var PRIVATE_MODE = 0
    var editor: Editor? = null
    var editor2: Editor? = null


    init {
        pref = context.getSharedPreferences("tvapp", PRIVATE_MODE)
        _context = context
        editor = pref?.edit()

        pref2 = context.getSharedPreferences("tvapp", PRIVATE_MODE)
        editor2 = pref2?.edit()
    }

    val sessionEditor: Editor?
        get() = editor

    fun saveUserProfile(data: LoginResponseModel) {
        val gson = Gson()
        val sData = gson.toJson(data, LoginResponseModel::class.java)
        editor?.putString("userProfile", sData)
        editor?.commit()
    }

    fun getUserProfile(): LoginResponseModel? {
        val gson = Gson()
        val sData = pref?.getString("userProfile", "")
        // When nothing is saved, the default "" makes Gson return null, so callers get null rather
        // than an empty profile.
        val data = gson.fromJson(sData, LoginResponseModel::class.java)
        return data
    }

    fun isLoggedIn(): Boolean? {
        return pref!!.getBoolean("is_login", false)
    }

    fun setLoggedIn(mFlag: Boolean) {
        editor!!.putBoolean("is_login", mFlag)
        editor!!.commit()
    }

    fun logout() {
        // Keep the chosen language across the preference wipe
        val lan = MyApp.datamanger.getString("userLanguage", "et")
        // clear() removes every key in the file, including userProfile and is_login, so
        // isLoggedIn() reads false afterwards.
        editor?.clear()
        editor?.commit()

        val i = Intent(_context, LoginActivity::class.java)
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK drops the existing
        // back stack so the user cannot go back.
        i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)

        _context!!.startActivity(i)
        MyApp.datamanger.setString("userLanguage", lan)
    }
}
