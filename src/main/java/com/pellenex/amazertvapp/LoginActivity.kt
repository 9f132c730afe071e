/*
 * Drives the sign-in screen, with two ways to log in. Email and password go to LoginVm.loginApi.
 * Google sign-in launches an external sign-in intent, and its result goes to
 * LoginVm.loginWithGoogleApi. Both ways end in the same loginRes observer registered in onCreate,
 * which either saves the profile and opens HomeActivity or shows an invalid-credentials toast. The
 * language buttons store "en" or "et" under "userLanguage", apply that locale, clear the task and
 * relaunch this activity. rememberCb is assigned in onCreate and read with !! by both the login
 * click handler and the observer.
 */
package com.pellenex.amazertvapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.ActivityMainTempBinding
import com.pellenex.amazertvapp.ui.code.LoginWIthCodeActivity
import com.pellenex.amazertvapp.ui.forgotpassword.ForgotPasswordActivity
import com.pellenex.amazertvapp.ui.register.RegisterActivity
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.viewmodels.LoginVm

class LoginActivity : BaseActivity(){
    lateinit var binding: ActivityMainTempBinding
    /**
     * A new LoginVm is built directly on every onCreate rather than obtained from a provider.
     */
    private var mViewModel: LoginVm? = null
    lateinit var googleSignInClient: GoogleSignInClient



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_temp)
        mViewModel = LoginVm()
        // The observer is registered before any click handler is set, so a response from either
        // login path is handled in one place.
        observers()
        rememberCb = findViewById<CheckBox>(R.id.rememberCb)
        val memail = findViewById<EditText>(R.id.email)
        val mpass = findViewById<EditText>(R.id.password)
        val btn = findViewById<Button>(R.id.btn1)
        val register = findViewById<TextView>(R.id.registerBtn)
        register.setOnClickListener { // register btn
            val registerIntent = Intent(this, RegisterActivity::class.java)
            startActivity(registerIntent)
        }

        btn.setOnClickListener {
            // A request is sent only when both fields are non-empty. Otherwise the email field is
            // checked first, so with both fields empty only the enter-username toast appears.
            if (memail.text.toString().isNotEmpty() && mpass.text.toString().isNotEmpty()) {
                // The checkbox goes to the API as the string "1" or "0". The observer reads the
                // same checkbox again to set the session's logged-in flag.
                var rememberMe = if (rememberCb!!.isChecked) "1" else "0"
                // The keyboard is hidden before the connectivity check, so it closes even when no
                // request is sent.
                hideKeyboard(this)
                if (AppUtils.isNetworkConnected(this)) {
                    mViewModel?.loginApi(
                        this,
                        memail.text.toString(),
                        mpass.text.toString(),
                        rememberMe
                    )
                } else {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                }
            } else if (memail.text.toString().isEmpty()) {
                Toast.makeText(this, R.string.enter_username, Toast.LENGTH_SHORT).show()
            } else if (mpass.text.toString().isEmpty()) {
                Toast.makeText(this, R.string.enter_password, Toast.LENGTH_SHORT).show()
            }
        }

        prepareGoogleSignin()


        binding.ivClose.setOnClickListener {
           finish()
        }

        binding.cLay.setOnClickListener {
            startActivity(Intent(this,  LoginWIthCodeActivity::class.java))

        }

        binding.btnEnglish.setOnClickListener {
            binding.btnEnglish.isSelected = true
            binding.btnEstonian.isSelected = false
            MyApp.datamanger.setString("userLanguage", "en")
            AppUtils.setLocalLanguage(applicationContext, "en")
            // finishAffinity closes this activity and any below it in the task before a fresh
            // LoginActivity starts, so the newly set locale applies to a newly inflated layout.
            finishAffinity()
            val intent = Intent(
                applicationContext,
                LoginActivity::class.java
            )
            startActivity(intent)
        }

        binding.btnEstonian.setOnClickListener{
            binding.btnEnglish.isSelected = false
            binding.btnEstonian.isSelected = true
            MyApp.datamanger.setString("userLanguage", "et")
            AppUtils.setLocalLanguage(applicationContext, "et")

            finishAffinity()
            val intent = Intent(
                applicationContext,
                LoginActivity::class.java
            )
            startActivity(intent)
        }

        // The stored language defaults to "et", so a first launch marks Estonian as selected.
        // requestFocus is posted so it runs after the view is attached, giving focus a starting
        // button.
        if (MyApp.datamanger.getString("userLanguage", "et") == "et") {
            binding.btnEstonian.isSelected = true
            binding.btnEnglish.isSelected = false
            binding.btnEstonian.post {binding.btnEstonian.requestFocus()}
        }else{
            binding.btnEnglish.isSelected = true
            binding.btnEstonian.isSelected = false
            binding.btnEnglish.post {binding.btnEnglish.requestFocus()}
        }

        binding.forgotTxt.setOnClickListener {
            val intent = Intent(
                applicationContext,
                ForgotPasswordActivity::class.java
            )
            startActivity(intent)
        }



    }

    fun prepareGoogleSignin() {
        //Options for Google SignIn
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        //Access the GoogleSignIn Client
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // This handler uses googleSignInClient, assigned just above, so prepareGoogleSignin must
        // run before gLay can be clicked.
        binding.gLay.setOnClickListener {
           val signInIntent: Intent = googleSignInClient.signInIntent
            // The result comes back through onActivityResult under REQ_CODE_G_SIGNIN.
            startActivityForResult(signInIntent, REQ_CODE_G_SIGNIN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_G_SIGNIN -> {
                try {
                    // getSignedInAccountFromIntent returns a Task instead of throwing. A failed
                    // sign-in surfaces when handleSignInResult calls getResult, and that method's
                    // own catch handles it.
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                } catch (e: ApiException) {
                    Log.w(TAG, "Google sign in failed", e)
                }
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException. The broader catch below takes
            // that and any other exception, which are only printed.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            Log.d(TAG, "handleSignInResult: ${account.email}")
            Log.d(TAG, "handleSignInResult: $account")
            // The Google login call is made only when both email and ID token are present. If
            // either is missing, nothing further happens and no message is shown.
            if (account.email != null && account.idToken != null){
                mViewModel?.loginWithGoogleApi(this, account.email!!,  account.idToken!!)

            }


        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    private var rememberCb: CheckBox? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
        private set

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // The flag 0 asks for no extra hide options. The token comes from the focused view or from
        // the throwaway View created above.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun observers() {
        mViewModel?.loginRes?.observe(this, { user ->
            AppUtils.dismissProgress()
            // Success means a non-null user with a non-null status. Only the presence of status is
            // tested, not its content.
            if (user != null && user.status != null) {
                AppSession(this).saveUserProfile(user)
                // The logged-in flag is stored as true only when remember-me is checked.
                // SplashActivity reads this flag to decide between HomeActivity and this screen on
                // the next launch.
                if (rememberCb!!.isChecked) AppSession(this).setLoggedIn(true)
                else AppSession(this).setLoggedIn(false)
                startActivity(Intent(this,  HomeActivity::class.java))
                 MyApp.callReminderListApiAndSetAlarm()
                MyApp.getUserInfoApiCall(this)
                // Finishing after starting HomeActivity removes the login screen, so Back from
                // home does not return here.
                finish()
            } else {
                Toast.makeText(this, R.string.invalid_username_password, Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    companion object {
        /**
         * This request code is matched in onActivityResult to pick out the Google sign-in result.
         */
        private const val REQ_CODE_G_SIGNIN = 123
        private const val TAG = "LoginActivity"
    }
}
