package com.pellenex.amazertvapp.ui.forgotpassword

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordViewModel : BaseViewModel() {

    /**
     * Asks the server to send reset instructions to email. The LiveData gets the body ("OK" on
     * success) or "Error".
     */
    fun forgotPasswordApiCall(context: Activity, email: String): MutableLiveData<String> {
        val result = MutableLiveData<String>()
        startLoading()
        ApiAdapter().getRetrofitInstance(context).create(ApiService::class.java)
            .forgotPassword(email).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    stopLoading()
                    // An HTTP error or a null body both count as a failure.
                    result.postValue(if (response.isSuccessful) response.body() ?: "Error" else "Error")
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    stopLoading()
                    result.postValue("Error")
                }
            })
        return result
    }
}
