/*
 * Sets up the app process before any screen runs: it creates the shared data manager, initializes
 * ThreeTenABP and applies the saved language. The companion keeps the application context and the
 * data manager as statics, so everything in it depends on onCreate having run first. Two calls
 * fetch data over Retrofit in the background. One stores the user info as JSON in the data
 * manager, and the other turns the reminder list into alarms.
 */
package com.pellenex.amazertvapp.base

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pellenex.amazertvapp.datamanagers.AppDataManager
import com.pellenex.amazertvapp.datamanagers.prefs.PreferencesHelper
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.ReminderAlarmReceiver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The application: holds the one data manager and applies the chosen language ("et" by default)
 * at start.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the data manager and before any API call, since
        // callReminderListApiAndSetAlarm reads appContext and a lateinit read before this line
        // throws.
        appContext = this
        datamanger = AppDataManager(this, PreferencesHelper(this))
        AndroidThreeTen.init(this)
        // Applies the language at process start; the elvis covers a null result from getString, so
        // the fallback is "et" either way.
        AppUtils.setLocalLanguage(this, datamanger.getString("userLanguage", "et") ?: "et")
    }

    companion object {
        private const val TAG = "MyApp"
        private lateinit var appContext: Context

        /** Java reads it as the field MyApp.datamanger. */
        lateinit var datamanger: AppDataManager
            /**
             * Renamed on the JVM so this getter does not clash with getDatamanger() below, which
             * is what Java callers use.
             */
            @JvmName("datamangerValue") get

        @JvmStatic
        fun getDatamanger(): AppDataManager = datamanger

        /**
         * Fetches the user info (GET /api/user) and keeps its JSON under "userInfo", where the
         * account, membership and the membership check read it.
         */
        @JvmStatic
        fun getUserInfoApiCall(context: Context) {
            ApiAdapter().getRetrofitInstance(context).create(ApiService::class.java).getUserInfo()
                .enqueue(object : Callback<UserInfoResponse> {
                    override fun onResponse(call: Call<UserInfoResponse>, response: Response<UserInfoResponse>) {
                        // A 401 sends the user to login and stores nothing. For other codes, a
                        // null body leaves the old "userInfo" in place; Retrofit returns a null
                        // body for any non-2xx reply.
                        if (response.code() == 401) {
                            AppUtils.goToLogin(context)
                        } else {
                            response.body()?.let { datamanger.setString("userInfo", Gson().toJson(it)) }
                        }
                    }

                    override fun onFailure(call: Call<UserInfoResponse>, t: Throwable) {
                        Log.e(TAG, "getUserInfoApiCall: ${t.message}")
                    }
                })
        }

        /**
         * Fetches the user's reminders (GET /api/user/reminder/list) and sets an alarm for each.
         */
        @JvmStatic
        fun callReminderListApiAndSetAlarm() {
            ApiAdapter().getRetrofitInstance(appContext).create(ApiService::class.java).getUserReminders()
                .enqueue(object : Callback<List<ReminderModel>> {
                    override fun onResponse(call: Call<List<ReminderModel>>, response: Response<List<ReminderModel>>) {
                        // A null body, as on an error reply, sets no alarms; an empty list is
                        // passed to setAlarms unchanged.
                        response.body()?.let { ReminderAlarmReceiver.setAlarms(appContext, it) }
                    }

                    override fun onFailure(call: Call<List<ReminderModel>>, t: Throwable) {
                        Log.e(TAG, "callReminderListApiAndSetAlarm: ${t.message}")
                    }
                })
        }
    }
}
