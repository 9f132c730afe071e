/*
 * Sends a sign-up request through Retrofit and reduces the outcome to a single string in
 * registerResponse, which the registration screen observes. Loading starts before the call and
 * stops in both callbacks.
 */
package com.pellenex.amazertvapp.ui.register

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterViewModel : BaseViewModel() {


    /**
     * Holds the server body on success, the error body text on an HTTP error, or a fixed message
     * when the request itself fails.
     */
    var registerResponse = MutableLiveData<String>()

    fun registerApi(
        context: Activity,
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        confirmPassword: String,
        refererEmail:String?=""

    ) {
        startLoading()
        val retromanager = ApiAdapter()
        // A new ApiAdapter is built on each call, and a null refererEmail is sent as an empty
        // string. If the instance or service is null, the safe calls skip enqueue, so no callback
        // runs and nothing is posted.
        retromanager.getRetrofitInstance(context)?.create(ApiService::class.java)?.signUp(
            email,firstName,lastName,password,confirmPassword,refererEmail ?: ""
        )?.enqueue(object : Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ) {
                stopLoading()
                // The server reports error codes such as "user.accountExists" in the error body
                if (response.errorBody() != null) {
                    // string() consumes the error body, so it can be read only once.
                    val errorString: String = response.errorBody()!!.string()
                    registerResponse.postValue(errorString)
                } else {
                    registerResponse.postValue(response.body())
                }
            }

            override fun onFailure(
                call: Call<String?>,
                t: Throwable
            ) {
                stopLoading()
                registerResponse.postValue("Something wrong happened")
            }

        })
    }
}
