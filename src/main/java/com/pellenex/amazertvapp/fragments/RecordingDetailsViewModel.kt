/*
 * Runs the network calls behind a recording's detail screen and hands each result to the screen
 * through LiveData. Each method builds a new Retrofit service from the given activity, queues an
 * asynchronous request and publishes the outcome with postValue, so observers receive it on the
 * main thread. The related-items and stream requests use the base class's
 * startLoading/stopLoading, while the record and reminder actions show and dismiss a progress
 * dialog through AppUtils. Failures are never thrown to the caller; they become "Error" strings,
 * empty lists or null values.
 */
package com.pellenex.amazertvapp.fragments

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserRelatedSeriesModel
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.utils.AppUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordingDetailsViewModel : BaseViewModel() {

    /**
     * Receives the related items for a program; on any error it holds an empty list, and on a
     * successful response with no body it holds null.
     */
    var responseLiveData = MutableLiveData<List<LeiserRelatedSeriesModel>>()
    /**
     * Holds null when the stream request fails or returns an error body, so observers must handle
     * null.
     */
    var streamUrlResponseLiveData = MutableLiveData<StreamDataModel>()
    /**
     * Set only by addRecording, to either "OK" or "Error".
     */
    var recordingResponse = MutableLiveData<String?>()
    /**
     * Set only by addReminder, to either "OK" or "Error".
     */
    var reminderResponse = MutableLiveData<String?>()
    /**
     * Set only by deleteRecording, to either "OK" or "Error".
     */
    val recordDeleteResponse = MutableLiveData<String?>()


    fun deleteRecording(context: Activity , programId: String) {
        AppUtils.showProgress(context)
        val retrofit = ApiAdapter().getRetrofitInstance(context)
        val service = retrofit?.create(
            ApiService::class.java
        )
        // If getRetrofitInstance returns null, the safe-call chain skips the request and no value
        // is posted for this call.
        service?.removeRecord(programId)?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                AppUtils.dismissProgress()
            // A delete counts as successful only when the body text is exactly "OK"; any other
            // body, an empty body or an error response all post "Error".
            if (response.body() != null && response.body()=="OK") {
                recordDeleteResponse.postValue("OK")
            }else{
                recordDeleteResponse.postValue("Error")
            }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                AppUtils.dismissProgress()
                recordDeleteResponse.postValue("Error")
            }

        })
    }

    fun getRelated(
        context:Activity,
        programId: String
    ) {
        startLoading()
        val retrofit = ApiAdapter().getRetrofitInstance(context)
        val service = retrofit?.create(
            ApiService::class.java
        )
        service?.getRelated(programId)?.enqueue(object : Callback<List<LeiserRelatedSeriesModel>> {
            override fun onResponse(
                call: Call<List<LeiserRelatedSeriesModel>>,
                response: Response<List<LeiserRelatedSeriesModel>>
            ) {
                stopLoading()
                // An error body means a non-2xx reply; it is treated like a network failure and
                // posts an empty list, so observers show "no related items" in both cases.
                if (response.errorBody() != null) {
                    responseLiveData.postValue(ArrayList())
                } else {
                    responseLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<List<LeiserRelatedSeriesModel>>, t: Throwable) {
                stopLoading()
                responseLiveData.postValue(ArrayList())
            }
        })
    }


    fun getStreamUrl(
        context:Activity,
        streamKey: String?,
        email: String?,
        failedStreamServerId: String?,
        channelId: String?,
        quality: String?,
        viewKey: String?,
        programId: String?,
        dvr: String?
    ) {
        startLoading()
        val retrofit = ApiAdapter().getRetrofitInstance(context)
        val service = retrofit?.create(
            ApiService::class.java
        )
        // Every null argument is sent as an empty string, so the request always carries all eight
        // parameters.
        service?.getStreamData2(
            streamKey ?: "",
            email ?: "",
            failedStreamServerId ?: "",
            channelId ?: "",
            quality ?: "",
            viewKey ?: "",
            programId ?: "",
            dvr ?: ""
        )?.enqueue(object : Callback<StreamDataModel?> {
            override fun onResponse(
                call: Call<StreamDataModel?>,
                response: Response<StreamDataModel?>
            ) {
                stopLoading()
                if (response.errorBody() != null) {
                    // represents no data
                    streamUrlResponseLiveData.postValue(null)
                } else {
                    streamUrlResponseLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<StreamDataModel?>, t: Throwable) {
                stopLoading()
                streamUrlResponseLiveData.postValue(null)
            }
        })
    }

    fun addRecording(context:Activity , programId: String) {
        AppUtils.showProgress(context)
        val retrofit = ApiAdapter().getRetrofitInstance(context)
        val service = retrofit?.create(
            ApiService::class.java
        )
        service?.addRecord(programId)?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                AppUtils.dismissProgress()
                // Unlike deleteRecording, any reply without an error body counts as success,
                // whatever text the body holds.
                if (response.errorBody() != null) {
                    recordingResponse.postValue("Error")
                }else{
                    recordingResponse.postValue("OK")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                AppUtils.dismissProgress()
                recordingResponse.postValue("Error")
            }

        })
    }

    /**
     * Sends a JSON body such as {"channelId":"5","programId":42,"start":"…"}; programId is added
     * as a Long, so it appears as a JSON number rather than a string.
     */
    fun addReminder(context: Activity, channelId: String, programId: Long, startDate: String) {
        // Any exception raised while building the body or setting up the call is caught and
        // ignored, so reminderResponse is not updated in that case.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("channelId", channelId)
            jsonObject.put("programId", programId)
            jsonObject.put("start", startDate)
            AppUtils.showProgress(context)
            val retrofit = ApiAdapter().getRetrofitInstance(context)
            val service = retrofit?.create(
                ApiService::class.java
            )
            val body = jsonObject.toString()
            service?.addReminder(body.toRequestBody("application/json".toMediaTypeOrNull()))
                ?.enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        // The reminder list is refreshed and alarms reset after any HTTP reply,
                        // including error replies, but not after a network failure.
                        MyApp.callReminderListApiAndSetAlarm()
                        AppUtils.dismissProgress()
                        if (response.errorBody() != null) {
                            reminderResponse.postValue("Error")
                        } else {
                            reminderResponse.postValue("OK")
                        }
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        AppUtils.dismissProgress()
                        reminderResponse.postValue("Error")
                    }
                })
        } catch (_: Exception) {
        }
    }
}
