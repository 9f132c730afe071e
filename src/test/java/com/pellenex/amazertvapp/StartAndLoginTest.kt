/*
 * Drives SplashActivity and LoginActivity through the helpers inherited from AppTest. The splash
 * test reads which activity the splash screen starts, both before and after AppSession is marked
 * as logged in. The login test first leaves fields empty and checks the toast for each one, then
 * tries a wrong password. Finally it logs in with the remember box ticked and checks the Home
 * launch and the stored session.
 */
package com.pellenex.amazertvapp

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.pellenex.amazertvapp.utils.AppSession
import java.time.Duration

class StartAndLoginTest : AppTest() {
    private fun splashLeadsTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper three seconds of virtual time so that navigation the splash
        // posts with a delay has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        return nextStarted(splash)?.component?.className
    }

    @Test
    fun splashOpensLoginThenHomeOnceRemembered() {
        assertEquals(LoginActivity::class.java.name, splashLeadsTo())
        // Only the logged-in flag is set here, with no profile stored, and that alone is enough
        // for the splash to choose Home.
        AppSession(app).setLoggedIn(true)
        assertEquals(HomeActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun loginWithRightAndWrongPassword() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.btn1))
        assertEquals(app.getString(R.string.enter_username), toast())
        login.findViewById<EditText>(R.id.email).setText(DEMO)
        click(login.findViewById(R.id.btn1))
        assertEquals(app.getString(R.string.enter_password), toast())
        login.findViewById<EditText>(R.id.password).setText("wrong")
        click(login.findViewById(R.id.btn1))
        // The refusal arrives asynchronously, so the toast is polled for rather than asserted at
        // once.
        waitFor("refusal") { toast() == app.getString(R.string.invalid_username_password) }
        login.findViewById<EditText>(R.id.password).setText("demo1234")
        // The remember box is ticked here, and isLoggedIn is expected to be true below.
        login.findViewById<CheckBox>(R.id.rememberCb).isChecked = true
        click(login.findViewById(R.id.btn1))
        waitFor("home") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, nextStarted(login)!!.component!!.className)
        assertEquals(DEMO, AppSession(app).getUserProfile()!!.user!!.email)
        assertEquals(true, AppSession(app).isLoggedIn())
        // userInfo is written on its own schedule, after the Home launch has been seen, so it is
        // waited for separately.
        waitFor("user info") { com.pellenex.amazertvapp.base.MyApp.datamanger.getString("userInfo", null) != null }
    }
}
