package com.pellenex.amazertvapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import com.google.gson.Gson
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.DialogLoginAgainBinding
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import com.pellenex.amazertvapp.ui.membershipcontainer.MembershipContainerActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AppUtils {
    private var progressDialog: Dialog? = null
    private var loginAgainDialog: Dialog? = null

    /** Shows the one progress dialog on the given activity; other contexts show nothing. */
    @JvmStatic
    fun showProgress(context: Context?) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        if (progressDialog?.isShowing == true && progressDialog?.ownerActivity == activity) return
        dismissProgress()
        progressDialog = Dialog(activity, R.style.TransparentProgressDialog).apply {
            setOwnerActivity(activity)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismissProgress() {
        try {
            progressDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // its activity's window is already gone
        }
        progressDialog = null
    }

    @JvmStatic
    fun showToast(message: String, context: Context?) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    @JvmStatic
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Applies the language ("en" or "et") to the resources of the context and of the application,
     * so that screens created from now on show its strings. The caller stores the choice.
     */
    @JvmStatic
    fun setLocalLanguage(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /**
     * The session has expired (a call was answered 401): the login-again dialog, whose login
     * button ends the session and opens LoginActivity.
     */
    @JvmStatic
    fun goToLogin(context: Context?) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        // One dialog for the calls that fail together on a screen.
        if (loginAgainDialog?.isShowing == true && loginAgainDialog?.ownerActivity == activity) return
        dismissProgress()
        val binding = DialogLoginAgainBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity)
        dialog.setOwnerActivity(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.cancelLay.setOnClickListener { dialog.dismiss() }
        binding.searchLay.setOnClickListener {
            dialog.dismiss()
            AppSession(activity).logout()
        }
        dialog.show()
        binding.searchLay.requestFocus()
        loginAgainDialog = dialog
    }

    /**
     * The membership check of gated content: true only while the membership's expirationDate in
     * "userInfo" lies ahead. Otherwise it opens the membership screen to renew and returns false.
     */
    @JvmStatic
    fun isGoAhead(context: Context?): Boolean {
        val userInfo = Gson().fromJson(MyApp.datamanger.getString("userInfo", "{}"), UserInfoResponse::class.java)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val expiration = try {
            userInfo?.expirationDate?.let { format.parse(it) }
        } catch (e: Exception) {
            null
        }
        if (expiration != null && expiration.time > System.currentTimeMillis()) return true
        if (context != null) {
            val intent = Intent(context, MembershipContainerActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        return false
    }
}
