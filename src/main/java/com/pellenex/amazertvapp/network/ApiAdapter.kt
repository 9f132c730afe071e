package com.pellenex.amazertvapp.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pellenex.amazertvapp.datamanagers.prefs.PreferencesHelper
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit client of the backend. The session cookie that login opens is kept in the
 * "tvapp" preferences and sent on every later call, so a remembered login survives a restart and
 * AppSession.logout's clear ends it.
 */
class ApiAdapter {

    fun getRetrofitInstance(context: Context): Retrofit {
        val url = baseUrl
        val appContext = context.applicationContext
        retrofit?.let { if (it.baseUrl().toString() == url && retrofitContext === appContext) return it }
        val client = OkHttpClient.Builder()
            .cookieJar(PrefsCookieJar(appContext))
            .build()
        // Plain String answers go through the scalars converter, so it must come before Gson.
        // Callbacks run on the main thread, as LiveData.setValue in them needs.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it; retrofitContext = appContext }
    }

    /**
     * Cookies of each host under "cookies_<host>" in the "tvapp" preferences, one per line.
     */
    private class PrefsCookieJar(context: Context) : CookieJar {
        private val prefs = context.getSharedPreferences(PreferencesHelper.PREF_NAME, Context.MODE_PRIVATE)

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val now = System.currentTimeMillis()
            val kept = load(url).filter { old -> cookies.none { it.name == old.name } } + cookies
            prefs.edit().putString(key(url), kept.filter { it.expiresAt > now }.joinToString("\n")).commit()
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            return load(url).filter { it.expiresAt > now && it.matches(url) }
        }

        private fun load(url: HttpUrl): List<Cookie> =
            prefs.getString(key(url), null)?.split("\n")?.mapNotNull { Cookie.parse(url, it) } ?: emptyList()

        private fun key(url: HttpUrl) = "cookies_" + url.host
    }

    companion object {
        /** The backend's address: this machine unless the system property "api.baseUrl" or a test sets another. */
        @JvmStatic
        var baseUrl: String = System.getProperty("api.baseUrl") ?: "http://127.0.0.1:8080/"

        // One client per backend address and application.
        private var retrofit: Retrofit? = null
        private var retrofitContext: Context? = null
    }
}
