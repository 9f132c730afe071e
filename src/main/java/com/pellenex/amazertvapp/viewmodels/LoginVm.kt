/*
 * Sends login requests, either email and password or email and Google token, and reports the
 * parsed result through one shared LiveData. Both request methods show a progress indicator and
 * enqueue a callback built by getCallBack. That callback hides the indicator on every outcome and
 * either redirects on 401 or publishes the body. Because loginRes is created once and reused, its
 * latest value stays available to observers that attach later.
 */
package com.pellenex.amazertvapp.viewmodels

import android.app.Activity
import android.util.Log
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LoginResponseModel
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginVm : BaseObservable() {

    /**
     * Shared by both login methods, so an observer cannot tell which method produced a value.
     */
    var loginRes: MutableLiveData<LoginResponseModel> = MutableLiveData()

    fun loginApi(context: Activity, email: String, password: String, rememberMe: String) {


        AppUtils.showProgress(context)
        val call = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
            ?.login_api(email, password, rememberMe)
        // The callback is tied to this activity, so the progress indicator and any redirect to
        // login use the caller's screen.
        call!!.enqueue(getCallBack(context))
    }

    fun loginWithGoogleApi(
        context: Activity,
        email: String,
        token: String,
    ) {


        AppUtils.showProgress(context)
        val call = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
            ?.login_with_google(email, token)
        call!!.enqueue(getCallBack(context))
    }

    /**
     * Builds a new callback for each request. Both login methods share it, so the 401 handling and
     * what gets published are the same for password and Google logins.
     */
    private fun getCallBack(context: Activity): Callback<LoginResponseModel> {
        return object : Callback<LoginResponseModel> {
            override fun onResponse(
                call: Call<LoginResponseModel>,
                response: Response<LoginResponseModel>,
            ) {
                AppUtils.dismissProgress()
                // A 401 status goes to the login screen without setting loginRes.
                if (response.code() == 401) {
                    AppUtils.goToLogin(context)
                } else {
                    Log.e("login res", Gson().toJson(response.body()))
                    // Retrofit leaves the body null for non-2xx responses other than 401, so
                    // server errors land here and are published as null.
                    if (response.body() == null) {
                        Log.e("error", "${response.errorBody()}")
                        loginRes?.value = response.body()

                    } else {
                        Log.e("success", "${response.body()}")
                        loginRes?.value = response.body()
                    }
                }
            }

            override fun onFailure(
                call: Call<LoginResponseModel>,
                t: Throwable,
            ) {
                // A network failure is published as null, like a null body, so the observer
                // treats it as a failed login.
                AppUtils.dismissProgress()
                loginRes?.value = null

            }
        }
    }
}
