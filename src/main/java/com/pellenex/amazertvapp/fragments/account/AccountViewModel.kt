package com.pellenex.amazertvapp.fragments.account

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountViewModel : BaseViewModel() {

    /**
     * Sends the new first and last name. The LiveData gets the body ("OK" on success) or "Error";
     * on success the cached user info is fetched again so the names stay current.
     */
    fun updateUserProfile(context: Context, firstName: String, lastName: String): MutableLiveData<String> {
        val result = MutableLiveData<String>()
        startLoading()
        ApiAdapter().getRetrofitInstance(context).create(ApiService::class.java)
            .updateProfile(firstName, lastName).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    stopLoading()
                    if (response.isSuccessful) {
                        result.postValue(response.body())
                        MyApp.getUserInfoApiCall(context)
                    } else {
                        result.postValue("Error")
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    stopLoading()
                    result.postValue("Error")
                }
            })
        return result
    }
}
