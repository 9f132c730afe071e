/*
 * Walks each account form's checks in order, one toast per step. Every step fills one more field
 * and clicks, and since the EditTexts keep their text between steps, each click stops at the next
 * failing check. Local checks toast at once, while steps that reach the server wait for the
 * answer. The last test makes user-info calls fail with the sessions cleared. It checks that one
 * login-again dialog appears, that cancelling keeps the session, and that logging in again clears
 * the profile but keeps the chosen language.
 */
package com.pellenex.amazertvapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.ui.changePassword.ChangePasswordActivity
import com.pellenex.amazertvapp.ui.forgotpassword.ForgotPasswordActivity
import com.pellenex.amazertvapp.ui.register.RegisterActivity
import com.pellenex.amazertvapp.utils.AppSession
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The validation chains of the account screens and the expired-session path. */
class AccountRulesTest : AppTest() {
    /** Sets the fields, clicks [button] and expects [message] as the toast (at once, or from the server with [wait]). */
    private fun expect(root: View, message: Int, vararg fields: Pair<Int, String>, button: Int = R.id.btn1, wait: Boolean = false) {
        // Only the named fields change; the others keep the text that earlier steps gave them.
        fill(root, *fields)
        click(root.findViewById(button))
        // Server answers come from another thread, so the toast is polled; local validation toasts
        // before click returns.
        if (wait) waitFor(app.getString(message)) { toast() == app.getString(message) }
        else assertEquals(app.getString(message), toast())
    }

    @Test
    fun loginWithoutNetworkOrGoogleAccount() {
        val login = start(LoginActivity::class.java)
        ApiAdapter.baseUrl = "http://127.0.0.1:1/" // the backend unreachable: the failure is shown
        expect(login.window.decorView, R.string.invalid_username_password, R.id.email to DEMO, R.id.password to "demo1234", wait = true)
        // With no active network, the app shows no_internet without sending the request, so no
        // wait is needed.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        expect(login.window.decorView, R.string.no_internet, R.id.email to DEMO, R.id.password to "demo1234")
        click(login.findViewById(R.id.g_lay))
        val signIn = shadowOf(login).nextStartedActivityForResult
        // A cancelled sign-in with no data must neither open HomeActivity nor save a profile.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(generateSequence { nextStarted(login) }.any { it.component?.className == HomeActivity::class.java.name })
        assertNull(AppSession(app).getUserProfile())
    }

    @Test
    fun registerValidationChainAndExistingAccount() {
        val root = start(RegisterActivity::class.java).window.decorView
        // A first name of only spaces counts as missing.
        expect(root, R.string.val_enter_first_name, R.id.etFirstName to "  ")
        expect(root, R.string.val_enter_sur_name, R.id.etFirstName to "Ann")
        expect(root, R.string.val_enter_email, R.id.etSurname to "Lee")
        expect(root, R.string.val_enter_valid_email, R.id.email to "ann@")
        // An invalid referral email is rejected, while clearing it at the next step lets the chain
        // go on, so the field is optional when empty.
        expect(root, R.string.val_enter_valid_refer_email, R.id.email to DEMO, R.id.reffEmail to "friend")
        expect(root, R.string.val_password, R.id.reffEmail to "")
        // Three characters fail the password check; four pass it at the next step.
        expect(root, R.string.val_valid_password, R.id.password to "abc")
        expect(root, R.string.val_confirm_password, R.id.password to "abcd")
        expect(root, R.string.val_password_confirm_pass_same, R.id.confirmPassword to "abce")
        expect(root, R.string.msg_register_already_exists, R.id.confirmPassword to "abcd", wait = true)
    }

    @Test
    fun forgotPasswordInvalidAndUnknownEmail() {
        val root = start(ForgotPasswordActivity::class.java).window.decorView
        expect(root, R.string.val_enter_valid_email, R.id.email to "demo@")
        // A valid but unknown email passes the local checks and gets the general error from the
        // server.
        expect(root, R.string.msg_some_thing_wrong_happened, R.id.email to "nobody@example.com", wait = true)
    }

    @Test
    fun changePasswordValidationChainAndWrongOldPassword() {
        login()
        val root = start(ChangePasswordActivity::class.java).window.decorView
        // With all fields empty, the old password is checked first.
        expect(root, R.string.enter_old_password)
        expect(root, R.string.enter_new_password, R.id.etOldPassword to "wrong1")
        expect(root, R.string.enter_confirm_password, R.id.etNewPassword to "abcde")
        // New and confirm are both "abcde", five characters, so the six-character rule fails
        // before the match check.
        expect(root, R.string.password_must_be_six_charector_long, R.id.etConfirmNewPassword to "abcde")
        expect(root, R.string.password_not_match, R.id.etConfirmNewPassword to "abcdef")
        // New "abcdef" now matches the confirmation, so the request goes out with the wrong old
        // password; the server refuses it and the stored password stays as it was.
        expect(root, R.string.msg_some_thing_wrong_happened, R.id.etNewPassword to "abcdef", wait = true)
        assertEquals("demo1234", server.accounts[DEMO]!!.password)
    }

    @Test
    fun accountNamesRequiredAndDaysNeverBelowOne() {
        login()
        val view = openSettings().second.requireView()
        expect(view, R.string.val_enter_first_name, R.id.etFirstName to "", button = R.id.btnUpdate)
        expect(view, R.string.val_enter_last_name, R.id.etFirstName to "Ann", R.id.etLastName to "", button = R.id.btnUpdate)
        val days = view.findViewById<TextView>(R.id.etDays)
        // Each triple is start text, arrow and expected text: a non-number or empty text becomes
        // 1, up adds one, and down never goes below 1.
        for ((start, arrow, result) in listOf(Triple("x", R.id.ivUpArrow, "1"), Triple("1", R.id.ivUpArrow, "2"),
                Triple("2", R.id.ivDownArrow, "1"), Triple("1", R.id.ivDownArrow, "1"), Triple("", R.id.ivDownArrow, "1"))) {
            days.text = start
            click(view.findViewById(arrow))
            // The message names the start text and arrow id, identifying which row failed.
            assertEquals("$start $arrow", result, days.text.toString())
        }
    }

    @Test
    fun oneLoginAgainDialogCancelKeepsSessionLoginKeepsLanguage() {
        login()
        MyApp.datamanger.setString("userLanguage", "en")
        // Clearing the server sessions makes each following user-info call come back unauthorized.
        server.sessions.clear()
        val screen = start(ChangePasswordActivity::class.java)
        MyApp.getUserInfoApiCall(screen)
        MyApp.getUserInfoApiCall(screen)
        val first = loginAgainDialog()
        // Reaches the OkHttp client behind the app's Retrofit instance and waits until both calls
        // have finished, so both answers are handled before the dialogs are counted.
        val http = ApiAdapter().getRetrofitInstance(app).callFactory() as OkHttpClient
        waitFor("both answers") { http.dispatcher.runningCallsCount() == 0 }
        click(first.findViewById(R.id.cancelLay))
        assertFalse(first.isShowing)
        // Two failed calls still showed only one login-again dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.searchLay) != null })
        assertEquals(DEMO, AppSession(app).getUserProfile()!!.user!!.email)

        MyApp.getUserInfoApiCall(screen)
        click(loginAgainDialog().findViewById(R.id.searchLay))
        val next = follow(screen, LoginActivity::class.java).intent
        // Masks the flags so that both CLEAR_TASK and NEW_TASK must be set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertNull(AppSession(app).getUserProfile())
        assertEquals("en", MyApp.datamanger.getString("userLanguage", null))
    }
}
