package com.pellenex.amazertvapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.pellenex.amazertvapp.utils.AppSession

class SplashActivity : Activity() {

    // Splash screen timer
    private val SPLASH_TIME_OUT: Long = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // After 3000 ms, the next screen is chosen from the saved login flag.
        Handler().postDelayed({
            val loggedIn = AppSession(this).isLoggedIn()
            var i: Intent? = null
            // isLoggedIn is nullable, and !! throws if AppSession returns null.
            if (loggedIn!!) {
                // Logged in: go to the home screen
                i = Intent(this, HomeActivity::class.java)
                startActivity(i)
            } else {
                // Not logged in: go to the login screen
                i = Intent(this, LoginActivity::class.java)
                startActivity(i)
            }
            // close this activity
            finish()
        }, SPLASH_TIME_OUT)
    }

}
