/*
 * Sends a password change for the stored user and reports the outcome through a LiveData that the
 * caller observes.
 */
package com.pellenex.amazertvapp.ui.changePassword

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordViewModel : BaseViewModel() {

    fun updatePassword(
        context: Context,
        oldPassword: String,
        newPassword: String
    ): MutableLiveData<String> {
        startLoading()

        // The LiveData is returned at once and stays empty until the Retrofit callback posts
        // either the response body or "Error".
        var result = MutableLiveData<String>()

        // The saved user info JSON supplies the first and last name sent with the passwords. With
        // nothing saved, it falls back to an empty object.
        var userInfo = MyApp.datamanger.getString(
            "userInfo",
            "{}"
        )
        var user = Gson().fromJson(userInfo, UserInfoResponse::class.java)

        // If no Retrofit instance is produced, nothing is enqueued, loading is never stopped and
        // the LiveData is never set.
        ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.updatePassword(
            user.firstName, user.lastName, oldPassword, newPassword
        )?.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                stopLoading()
                result.postValue("Error")
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                stopLoading()
                if (response.isSuccessful) {
                    result.postValue(response.body())
                    // After a successful change, the user info is fetched again once the result
                    // has been posted.
                    MyApp.getUserInfoApiCall(context)
                } else {
                    result.postValue("Error")
                }

            }
        })
        return result
    }
}
