/*
 * Drives the account screens end to end under Robolectric against the backend that AppTest starts
 * for each test. The screens covered are Google and code login, registration, password reset and
 * change, language switching, profile editing and the expired-session dialog. The top-level
 * helpers are AppTest extensions that AccountRulesTest also uses: follow turns an activity's
 * started intents into the next running screen, openSettings reaches AccountFragment through the
 * side menu, and loginAgainDialog waits for that dialog. Each test clicks real views and lets
 * waitFor pump the main looper until a toast or stored value shows the network answer has arrived.
 * It then checks the server's account map or AppSession.
 */
package com.pellenex.amazertvapp

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.fragments.HelpFragment
import com.pellenex.amazertvapp.fragments.account.AccountFragment
import com.pellenex.amazertvapp.stubs.GoogleAccountStandIn
import com.pellenex.amazertvapp.ui.changePassword.ChangePasswordActivity
import com.pellenex.amazertvapp.ui.code.LoginWIthCodeActivity
import com.pellenex.amazertvapp.ui.forgotpassword.ForgotPasswordActivity
import com.pellenex.amazertvapp.ui.register.RegisterActivity
import com.pellenex.amazertvapp.utils.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Sets the texts of the given fields under [root]. */
internal fun fill(root: View, vararg fields: Pair<Int, String>) =
    fields.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }

/** The last activity [from] started, which must be [cls], started itself. */
internal fun <T : Activity> AppTest.follow(from: Activity, cls: Class<T>): T {
    // Drains the started-intent queue and keeps the last one, so an activity that started A and
    // then B yields B; with an empty queue the intent stays null and the class check fails.
    var intent = nextStarted(from)
    while (true) intent = nextStarted(from) ?: break
    assertEquals(cls.name, intent?.component?.className)
    // The recorded intent is passed on, so its extras and flags reach the new activity's onCreate.
    return start(cls, intent!!)
}

/** HomeActivity with the side menu's Settings row (position 7) clicked. */
internal fun AppTest.openSettings(): Pair<HomeActivity, AccountFragment> {
    val home = start(HomeActivity::class.java)
    val menu = home.findViewById<RecyclerView>(R.id.sideMenu)
    // Scrolling alone binds nothing; measuring and laying out the list makes it bind row 7, so its
    // view holder can be found.
    menu.scrollToPosition(7)
    menu.measure(0, 0)
    menu.layout(0, 0, 400, 2000)
    click(menu.findViewHolderForAdapterPosition(7)!!.itemView.findViewById(R.id.containerLay))
    // The click commits the fragment change asynchronously; idling the looper runs it before the
    // cast, which would otherwise fail.
    shadowOf(Looper.getMainLooper()).idle()
    return home to home.supportFragmentManager.findFragmentById(R.id.frameLayout) as AccountFragment
}

/** The login-again dialog, once shown. */
internal fun AppTest.loginAgainDialog(): Dialog {
    // Dialogs are matched by holding a searchLay view. The shown-dialog list keeps dismissed ones
    // too, so only showing ones count and the latest match is returned.
    waitFor("login-again dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.searchLay) != null } }
    return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.searchLay) != null }
}

class AccountJobsTest : AppTest() {
    /**
     * Resolves a string in the given language from a copy of the app's configuration, so expected
     * texts do not depend on the app's current locale.
     */
    private fun str(language: String, id: Int) =
        app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale(language)) }).getString(id)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun googleSignInLogsIn() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.g_lay))
        // The Google button starts sign-in for a result; answering it with RESULT_OK and
        // GoogleAccountStandIn's result intent completes the flow.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, GoogleAccountStandIn.resultIntent("new@example.com"))
        // Drains started intents until one targets HomeActivity, retrying while the login request
        // is still in flight.
        waitFor("home") { generateSequence { nextStarted(login) }.any { it.component?.className == HomeActivity::class.java.name } }
        assertEquals("new@example.com", AppSession(app).getUserProfile()!!.user!!.email)
        // An email the server did not know becomes a new account.
        assertTrue(server.accounts.containsKey("new@example.com"))
    }

    @Test
    fun loginWithCodeOpensAndGoesBack() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.c_lay))
        val code = follow(login, LoginWIthCodeActivity::class.java)
        click(code.findViewById(R.id.llcGoBack))
        assertTrue(code.isFinishing)
    }

    @Test
    fun registerCreatesAccount() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.registerBtn))
        val register = follow(login, RegisterActivity::class.java)
        fill(register.window.decorView, R.id.etFirstName to "Ann", R.id.etSurname to "Lee", R.id.email to "ann@example.com",
            R.id.password to "secret", R.id.confirmPassword to "secret")
        click(register.findViewById(R.id.btn1))
        // The success toast arrives after the server answer, and the screen then finishes on its
        // own.
        waitFor("registered") { toast() == app.getString(R.string.msg_register_success) }
        assertTrue(register.isFinishing)
        assertEquals("Lee", server.accounts["ann@example.com"]!!.lastName)
    }

    @Test
    fun forgotPasswordSendsInstructions() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.forgotTxt))
        val forgot = follow(login, ForgotPasswordActivity::class.java)
        fill(forgot.window.decorView, R.id.email to DEMO)
        click(forgot.findViewById(R.id.btn1))
        waitFor("instructions") { toast() == app.getString(R.string.reset_instruction) }
    }

    @Test
    fun languageSwitchFromLoginAndAccount() {
        val login = start(LoginActivity::class.java)
        // With no stored language, the login screen shows the Estonian text.
        assertEquals(str("et", R.string.btn_login_now), text(login.window.decorView, R.id.btn1))
        click(login.findViewById(R.id.btnEnglish))
        assertEquals("en", MyApp.datamanger.getString("userLanguage", null))
        // Choosing English stores "en" and restarts the login screen rather than updating it in
        // place.
        assertTrue(login.isFinishing)
        val english = follow(login, LoginActivity::class.java)
        assertEquals(str("en", R.string.btn_login_now), text(english.window.decorView, R.id.btn1))
        assertTrue(english.findViewById<View>(R.id.btnEnglish).isSelected)

        // Logs in through the API directly, skipping the login screen.
        login()
        val (home, account) = openSettings()
        click(account.requireView().findViewById(R.id.btnEstonian))
        assertEquals("et", MyApp.datamanger.getString("userLanguage", null))
        // Choosing Estonian in the settings restarts HomeActivity; idling runs the restarted
        // activity's fragment commit, which reopens the account screen.
        val estonian = follow(home, HomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = estonian.supportFragmentManager.findFragmentById(R.id.frameLayout) as AccountFragment
        assertEquals(str("et", R.string.update), text(shown.requireView(), R.id.btnUpdate))
    }

    @Test
    fun accountNamesPasswordAndPrivacy() {
        login()
        val (home, account) = openSettings()
        val view = account.requireView()
        // The fields start out filled from the logged-in profile.
        assertEquals(DEMO, text(view, R.id.etEmail))
        assertEquals("Demo", text(view, R.id.etFirstName))
        fill(view, R.id.etFirstName to "Ann", R.id.etLastName to "Lee")
        click(view.findViewById(R.id.btnUpdate))
        waitFor("update") { toast() == app.getString(R.string.profile_info_updated) }
        assertEquals("Ann", server.accounts[DEMO]!!.firstName)
        // After the update, the app stores refreshed user info as JSON under "userInfo"; waiting
        // on it ensures the stored copy holds the new name.
        waitFor("user info") { MyApp.datamanger.getString("userInfo", "")!!.contains("Ann") }
        click(view.findViewById(R.id.tvChangePassword))
        // The fragment starts the change-password screen through its host, so the intent is read
        // from home.
        follow(home, ChangePasswordActivity::class.java)
        click(view.findViewById(R.id.btnPrivacyPolicyView))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frameLayout) is HelpFragment)
    }

    @Test
    fun changePassword() {
        login()
        val change = start(ChangePasswordActivity::class.java)
        fill(change.window.decorView, R.id.etOldPassword to "demo1234", R.id.etNewPassword to "secret1",
            R.id.etConfirmNewPassword to "secret1")
        click(change.findViewById(R.id.btn1))
        waitFor("changed") { toast() == app.getString(R.string.password_updated_sucessfully) }
        assertEquals("secret1", server.accounts[DEMO]!!.password)
    }

    @Test
    fun expiredSessionLeadsToLogin() {
        login()
        // a 401 without the reason phrase "Unauthorized" (as over HTTP/2) is an expired session too
        val bare = java.net.ServerSocket(0)
        // Answers every connection with a bare 401 after reading at most 64 KB of the request;
        // once the socket is closed further down, accept throws and runCatching ends the thread.
        kotlin.concurrent.thread(isDaemon = true) {
            runCatching { while (true) bare.accept().use {
                it.getInputStream().read(ByteArray(65536))
                it.getOutputStream().write("HTTP/1.1 401 \r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            } }
        }
        // Points the app at that socket, so HomeActivity's start-up requests get the 401 and show
        // the login-again dialog.
        com.pellenex.amazertvapp.network.ApiAdapter.baseUrl = "http://127.0.0.1:${bare.localPort}/"
        start(HomeActivity::class.java)
        // The first dialog is cancelled, then the backend address is restored.
        click(loginAgainDialog().findViewById(R.id.cancelLay))
        com.pellenex.amazertvapp.network.ApiAdapter.baseUrl = "http://127.0.0.1:${server.port()}/"
        bare.close()
        // Dropping all server sessions makes the kept cookie invalid, so the next HomeActivity
        // gets a 401 from the backend itself and shows the dialog again.
        server.sessions.clear()
        val home = start(HomeActivity::class.java)
        // Choosing to log in again opens LoginActivity and clears the stored login state and
        // profile.
        click(loginAgainDialog().findViewById(R.id.searchLay))
        follow(home, LoginActivity::class.java)
        assertEquals(false, AppSession(app).isLoggedIn())
        assertEquals(null, AppSession(app).getUserProfile())
    }
}
