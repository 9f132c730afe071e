// Stand-in for Google's account service behind play-services-auth's sign-in intent: answers it with an account (e-mail, id token "stub-google-token:<e-mail>") in the result form GoogleSignIn.getSignedInAccountFromIntent reads.
package com.pellenex.amazertvapp.stubs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.UUID

object GoogleAccountStandIn {
    /** The id token the backend stand-in accepts for [email] at POST /auth/google/token. */
    fun idToken(email: String) = "stub-google-token:$email"

    /**
     * The sign-in result for [email]: extra "googleSignInAccount" holding the account (id, id token, e-mail,
     * display name, expiry in an hour). GoogleSignInAccount has no public constructor taking an id token; zaa is
     * its static factory in play-services-base 18.0.1 (id, idToken, email, displayName, givenName, familyName,
     * photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes).
     */
    fun resultIntent(email: String): Intent {
        val id = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        val account = GoogleSignInAccount.zaa(
            id, idToken(email), email, email.substringBefore('@'), null, null, null,
            System.currentTimeMillis() / 1000 + 3600, id, HashSet()
        )
        return Intent().putExtra("googleSignInAccount", account)
    }
}

/** Answers the sign-in intent: asks for an e-mail, returns RESULT_OK with [GoogleAccountStandIn.resultIntent]; Back cancels. */
class GoogleAccountStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val signIn = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                val address = email.text.toString().trim()
                if (address.isNotEmpty()) {
                    setResult(RESULT_OK, GoogleAccountStandIn.resultIntent(address))
                    finish()
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(email)
            addView(signIn)
        })
    }
}
