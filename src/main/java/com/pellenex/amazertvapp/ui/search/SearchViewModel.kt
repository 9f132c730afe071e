/*
 * Backs the search screen by sending search, recording and reminder requests and posting their
 * outcomes into LiveData fields that a screen observes. Each action builds a Retrofit service from
 * ApiAdapter for the given Activity, enqueues one call, and turns the reply into either a result
 * list or the text "OK" or "Error". init() must run first; until then the LiveData fields are null
 * and every post is skipped by the safe calls. The search shows loading through BaseViewModel's
 * startLoading/stopLoading pair, while the other two actions use the AppUtils progress dialog.
 */
package com.pellenex.amazertvapp.ui.search

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.utils.AppUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchViewModel : BaseViewModel() {
    /**
     * Stays null until init(); it receives the body of each successful search, and that body can
     * itself be null when the reply has none.
     */
    var searchResultListLiveData: MutableLiveData<List<LeiserChannelDayProgramModel>>? = null
    var recordingResponse: MutableLiveData<String>? = null
    var reminderResponse: MutableLiveData<String>? = null
    var error: MutableLiveData<String>? = null

    fun init() {
        searchResultListLiveData = MutableLiveData()
        error = MutableLiveData()
        recordingResponse = MutableLiveData()
        reminderResponse = MutableLiveData()
    }

    fun search(context: Activity, searchStr: String) {
        try {
            startLoading()
            // The body sent is {"isOnlyRecorded":true,"search":searchStr}, so only recorded
            // programs are requested.
            var jsonObject = JSONObject()
            jsonObject.put("isOnlyRecorded", true)
            jsonObject.put("search", searchStr)

            val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
            val recordingService = retrofitInstance?.create(ApiService::class.java)
            recordingService?.apiCallSearch(jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                ?.enqueue(object : Callback<List<LeiserChannelDayProgramModel>> {
                    override fun onResponse(
                        call: Call<List<LeiserChannelDayProgramModel>>,
                        response: Response<List<LeiserChannelDayProgramModel>>
                    ) {
                        // Loading is stopped on both the response path and the failure path, so
                        // the indicator is cleared whichever way an enqueued call ends.
                        stopLoading()
                        if (response.isSuccessful) {
                            searchResultListLiveData?.postValue(response.body())
                        } else {
                            // A non-2xx status and a network failure both post the same "Error"
                            // text, so observers cannot tell them apart.
                            error?.postValue("Error")
                        }
                    }

                    override fun onFailure(call: Call<List<LeiserChannelDayProgramModel>>, t: Throwable) {
                        stopLoading()
                        error?.postValue("Error")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addRecording(context: Activity, programId: String) {

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
        val recordingService = retrofitInstance?.create(ApiService::class.java)
        recordingService?.addRecord(programId)?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                AppUtils.dismissProgress()
                // A non-null errorBody means Retrofit got a non-2xx status; any 2xx reply counts
                // as "OK", whatever its body holds.
                if (response.errorBody() != null) {
                    recordingResponse?.postValue("Error")
                } else {
                    recordingResponse?.postValue("OK")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                AppUtils.dismissProgress()
                recordingResponse?.postValue("Error")
            }
        })
    }

    fun addReminder(context: Activity, channelId: String, programId: Long, startDate: String) {

        try {
            val jsonObject = JSONObject()
            jsonObject.put("channelId",channelId)
            // programId goes in as a JSON number, while channelId and start stay strings.
            jsonObject.put("programId",programId)
            jsonObject.put("start",startDate)

            AppUtils.showProgress(context)
            val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
            val recordingService = retrofitInstance?.create(ApiService::class.java)
            recordingService?.addReminder(jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull()))?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The reminder list is refreshed and alarms are reset on every HTTP reply,
                    // error statuses included, but not when the call fails outright.
                    MyApp.callReminderListApiAndSetAlarm()
                    AppUtils.dismissProgress()
                    if (response.errorBody() != null) {
                        reminderResponse?.postValue("Error")
                    } else {
                        reminderResponse?.postValue("OK")
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    AppUtils.dismissProgress()
                    reminderResponse?.postValue("Error")
                }
            })

        }catch (exception:Exception){

        }

    }
}
