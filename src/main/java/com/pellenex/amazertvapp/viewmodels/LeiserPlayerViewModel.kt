/*
 * Fetches stream data for the player through a Retrofit call and hands it out as LiveData,
 * remembering the last request's parameters so that a repeat call with the same values returns the
 * existing LiveData and sends no new request. Each new request replaces streamDataRes with a fresh
 * MutableLiveData and shows a progress indicator. The callback hides the indicator and publishes
 * either the body or null. A 401 response sends the user to login and sets no value.
 */
package com.pellenex.amazertvapp.viewmodels

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeiserPlayerViewModel : ViewModel() {

    /**
     * Null until the first call. The first call always takes the request branch, because every
     * stored field starts as null and each argument is a non-null String, so the return at the end
     * never meets a null here.
     */
    var streamDataRes: MutableLiveData<StreamDataModel>? = null
    var streamKey: String? = null
    var email: String? = null
    var failedStreamServerId: String? = null
    var channelId: String? = null
    var quality: String? = null
    var dvr: String? = null

    fun getStreamDataApi(
        context: Activity,
        streamKey: String,
        email: String,
        failedStreamServerId: String,
        channelId: String,
        quality: String,
        dvr: String,
    ): LiveData<StreamDataModel> {
        // Only request again when any of the stream parameters changed
        if (this.streamKey != streamKey || this.email != email || this.dvr != dvr || this.failedStreamServerId != failedStreamServerId
            || this.channelId != channelId || this.quality != quality
        ) {
            // Parameters are stored before the request completes, so a repeat call during an
            // in-flight request reuses it. A request that fails or is answered without a body
            // forgets its stream key, so the same call sends it again.
            this.streamKey = streamKey
            this.email = email
            this.failedStreamServerId = failedStreamServerId
            this.channelId = channelId
            this.quality = quality
            this.dvr = dvr

            // Each request gets a new LiveData, so a LiveData returned earlier never receives this
            // request's result, and callers must observe the object returned by this call.
            streamDataRes = MutableLiveData()
            AppUtils.showProgress(context)

            val call = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
                ?.getStreamData(streamKey, email, failedStreamServerId, channelId, quality,dvr)
            call!!.enqueue(object : Callback<StreamDataModel> {
                override fun onResponse(call: Call<StreamDataModel>, response: Response<StreamDataModel>) {
                    AppUtils.dismissProgress()
                    // Retrofit gives a null body for non-2xx responses, so this runs before the
                    // 401 check and a 401 also clears the key. A later call with the same
                    // arguments then sends a new request.
                    if (response.body() == null) this@LeiserPlayerViewModel.streamKey = null
                    // On 401 streamDataRes gets no value, so its observers receive nothing for
                    // this request.
                    if (response.code() == 401) {
                        AppUtils.goToLogin(context)
                    } else {
                        Log.e("login res", Gson().toJson(response.body()))
                        // Both branches publish the body, so an error response reaches observers
                        // as null and observers must null-check the value.
                        if (response.body() == null) {
                            Log.e("error", "${response.errorBody()}")
                            streamDataRes?.value = response.body()

                        } else {
                            Log.e("success", "${response.body()}")
                            streamDataRes?.value = response.body()
                        }
                    }
                }

                // A transport failure is given to observers as null, like an error response.
                override fun onFailure(call: Call<StreamDataModel>, t: Throwable) {
                    AppUtils.dismissProgress()
                    this@LeiserPlayerViewModel.streamKey = null
                    streamDataRes?.value = null
                }
            })
        }

        // Returns the LiveData of the latest request, which may still be waiting for its response.
        return streamDataRes!!
    }
}
