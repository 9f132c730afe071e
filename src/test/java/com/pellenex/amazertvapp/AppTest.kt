package com.pellenex.amazertvapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.AppSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.time.Duration
import java.time.Instant

/** Runs the app under Robolectric against the backend stand-in, started in-process for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer
    val app get() = RuntimeEnvironment.getApplication()!!

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        ApiAdapter.baseUrl = "http://127.0.0.1:${server.port()}/"
        startPicasso()
    }

    /** AppUtils keeps its progress dialog in a static field, which outlives this test's windows otherwise. */
    @After
    fun stopBackend() {
        AppUtils.dismissProgress()
        server.stop()
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Logs in as the app does (the session cookie is kept by ApiAdapter) and keeps the profile and user info. */
    fun login(email: String = DEMO, password: String = "demo1234", paid: Boolean = false) {
        if (paid) server.accounts[email]!!.expirationDate = Instant.now().plus(Duration.ofDays(30))
        val api = ApiAdapter().getRetrofitInstance(app).create(ApiService::class.java)
        AppSession(app).saveUserProfile(api.login_api(email, password, "1").execute().body()!!)
        AppSession(app).setLoggedIn(true)
        MyApp.datamanger.setString("userInfo", com.google.gson.Gson().toJson(api.getUserInfo().execute().body()))
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun click(view: View?) = assertTrue("clickable", view!!.performClick())

    companion object {
        const val DEMO = "demo@example.com"

        /** Robolectric creates content providers lazily: touching Picasso's start-up provider hands Picasso its context. */
        fun startPicasso() {
            val app = RuntimeEnvironment.getApplication()
            app.contentResolver.query(Uri.parse("content://${app.packageName}.com.squareup.picasso"), null, null, null, null)
        }
    }
}
