/*
 * Loads channel, show, series, day-program and stream data from the backend and exposes each
 * result through its own LiveData holder. Every fetch method follows one path: show a progress
 * indicator, get a Retrofit instance from ApiAdapter, create ApiService, and enqueue the call. The
 * callback then dismisses the indicator, sends a 401 to the login screen, and otherwise writes the
 * response body into the matching holder. Callers observe a holder obtained from its getter, then
 * trigger the fetch. The setters replace the holder object itself, so any replacement must happen
 * before observers are attached.
 */
package com.pellenex.amazertvapp.viewmodels

import android.app.Activity
import android.util.Log
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserChannel
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.network.responses.LeiserChannelSeries
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends BaseObservable but raises no property-change notifications of its own. Results reach the
 * UI only through the LiveData fields below.
 */
class Home2Vm : BaseObservable() {

    /**
     * The only holder that can be set to null: by a failed request, or by a response without a
     * body.
     */
    private var streamDataRes = MutableLiveData<StreamDataModel>()
    private var channelshowRes = MutableLiveData<List<LiveTVShowModel>>()
    private var channelsRes = MutableLiveData<List<LeiserChannel>>()
    /**
     * recentRes and channelSeriesRes hold the same element type but are filled by different
     * endpoints, getRecent and getchannelseries.
     */
    private var recentRes = MutableLiveData<List<LeiserChannelSeries>>()
    private var channelSeriesRes = MutableLiveData<List<LeiserChannelSeries>>()
    /**
     * dayProgramRes and dayProgramResNew are both filled from getDayProgram. Two holders let two
     * callers load different channel/day pairs without one result overwriting the other.
     */
    private var dayProgramRes = MutableLiveData<List<LeiserChannelDayProgramModel>>()
    private var dayProgramResNew = MutableLiveData<List<LeiserChannelDayProgramModel>>()

    fun getChannelshowRes(): MutableLiveData<List<LiveTVShowModel>>{
        return channelshowRes
    }

    /**
     * Swaps the whole holder rather than its value. Callbacks read the field when the response
     * arrives, so a holder set while a request is in flight receives that result. Observers still
     * attached to the old holder receive nothing further.
     */
    fun setChannelshowRes(channelshowRes : MutableLiveData<List<LiveTVShowModel>>){
        this.channelshowRes = channelshowRes
    }

    fun getStreamDataRes(): MutableLiveData<StreamDataModel>{
        return streamDataRes
    }

    fun setStreamDataRes(streamDataRes : MutableLiveData<StreamDataModel>){
        this.streamDataRes = streamDataRes
    }

    fun getChannelsRes(): MutableLiveData<List<LeiserChannel>>{
        return channelsRes
    }

    fun setChannelsRes(channelsRes : MutableLiveData<List<LeiserChannel>>){
        this.channelsRes = channelsRes
    }

    fun getRecentRes(): MutableLiveData<List<LeiserChannelSeries>>{
        return recentRes
    }

    fun setRecentRes(recentRes : MutableLiveData<List<LeiserChannelSeries>>){
        this.recentRes = recentRes
    }

    fun getChannelSeriesRes(): MutableLiveData<List<LeiserChannelSeries>>{
        return channelSeriesRes
    }

    fun setChannelSeriesRes(channelSeriesRes : MutableLiveData<List<LeiserChannelSeries>>){
        this.channelSeriesRes = channelSeriesRes
    }

    fun getDayProgramRes(): MutableLiveData<List<LeiserChannelDayProgramModel>>{
        return dayProgramRes
    }

    fun setDayProgramRes(dayProgramRes : MutableLiveData<List<LeiserChannelDayProgramModel>>){
        this.dayProgramRes = dayProgramRes
    }

    fun getDayProgramResNew(): MutableLiveData<List<LeiserChannelDayProgramModel>>{
        return dayProgramResNew
    }

    fun setDayProgramResNew(dayProgramResNew : MutableLiveData<List<LeiserChannelDayProgramModel>>){
        this.dayProgramResNew = dayProgramResNew
    }

    /**
     * Each call builds a fresh ApiAdapter and Retrofit instance. getRetrofitInstance and the
     * service must return non-null, because the !! below raises NullPointerException otherwise.
     */
    fun getChannelsApi(context : Activity) {

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getchannels()

        call!!.enqueue(object : Callback<ArrayList<LeiserChannel>> {

            override fun onResponse(

                call: Call<ArrayList<LeiserChannel>>,
                response: Response<ArrayList<LeiserChannel>>
            ) {

                // Dismissed before any branch, so the indicator closes on the 401, null-body and
                // success paths alike.
                AppUtils.dismissProgress()

                // Compares the status code, so a 401 with any reason phrase (or none, as over
                // HTTP/2) goes to login.
                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                // Gson serializes a null body as the text "null", so this line also runs for empty
                // or error responses.
                Log.e("login res", Gson().toJson(response.body()))

                // Retrofit returns a null body for non-2xx codes. A 500, for example, leaves the
                // holder at its previous value, and observers see no change.
                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    // Assigning value dispatches synchronously to active observers and must run on
                    // the main thread.
                    channelsRes?.value = (response?.body())

                }
            }

            // Network or parsing failures only close the indicator. The holder is untouched, so
            // observers cannot tell a failure from a request still pending.
            override fun onFailure(call: Call<ArrayList<LeiserChannel>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })

    }

    /**
     * Same flow as getChannelsApi, but the result lands in channelshowRes as a List rather than an
     * ArrayList.
     */
    fun getChannelshowApi(context : Activity) {

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getchannelshowList()

        call!!.enqueue(object : Callback<List<LiveTVShowModel>> {

            override fun onResponse(

                call: Call<List<LiveTVShowModel>>,
                response: Response<List<LiveTVShowModel>>
            ) {

                AppUtils.dismissProgress()

                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    channelshowRes?.value = (response?.body())

                }
            }

            override fun onFailure(call: Call<List<LiveTVShowModel>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })

    }

    /**
     * Takes no query parameters. The result replaces whatever recentRes held before.
     */
    fun getRecentApi(context : Activity) {

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getRecent()

        call!!.enqueue(object : Callback<List<LeiserChannelSeries>> {

            override fun onResponse(

                call: Call<List<LeiserChannelSeries>>,
                response: Response<List<LeiserChannelSeries>>
            ) {

                AppUtils.dismissProgress()

                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    recentRes?.value = (response?.body())

                }
            }

            override fun onFailure(call: Call<List<LeiserChannelSeries>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })

    }

    /**
     * offset and limit go straight to the service, and each response replaces the list instead of
     * appending to it. For example, a call with offset 20 and limit 10 leaves channelSeriesRes
     * holding only those ten items, so a paging screen must accumulate pages itself.
     */
    fun getChannelSeriesApi(context:Activity, offset: Int, limit: Int, channelId: String,
        programName: String){

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getchannelseries(offset, limit, channelId, programName)

        call!!.enqueue(object : Callback<List<LeiserChannelSeries>> {

            override fun onResponse(

                call: Call<List<LeiserChannelSeries>>,
                response: Response<List<LeiserChannelSeries>>
            ) {

                // As in the other requests, the indicator is closed first so every exit path below
                // releases it.
                AppUtils.dismissProgress()

                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    channelSeriesRes?.value = (response?.body())

                }
            }

            override fun onFailure(call: Call<List<LeiserChannelSeries>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })
    }

    /**
     * Writes to dayProgramRes. getDayProgramNewApi calls the same endpoint but writes to
     * dayProgramResNew instead.
     */
    fun getDayProgramApi(context:Activity, channelId: String, day: String){

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getDayProgram(channelId, day)

        call!!.enqueue(object : Callback<List<LeiserChannelDayProgramModel>> {

            override fun onResponse(

                call: Call<List<LeiserChannelDayProgramModel>>,
                response: Response<List<LeiserChannelDayProgramModel>>
            ) {

                AppUtils.dismissProgress()

                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    // Replaces the list in full. Programs from an earlier channel or day are not
                    // kept.
                    dayProgramRes?.value = (response?.body())

                }
            }

            override fun onFailure(call: Call<List<LeiserChannelDayProgramModel>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })
    }

    /**
     * Identical request to getDayProgramApi. Only the target holder differs, so observers of
     * dayProgramRes are not notified by this call.
     */
    fun getDayProgramNewApi(context:Activity, channelId: String, day: String){

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getDayProgram(channelId, day)

        call!!.enqueue(object : Callback<List<LeiserChannelDayProgramModel>> {

            override fun onResponse(

                call: Call<List<LeiserChannelDayProgramModel>>,
                response: Response<List<LeiserChannelDayProgramModel>>
            ) {

                AppUtils.dismissProgress()

                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                if (response.body() != null) {

                    Log.e("success", response.body().toString())
                    // Observers of dayProgramResNew receive the list here. A non-2xx response
                    // leaves their previous value in place.
                    dayProgramResNew?.value = (response?.body())

                }
            }

            override fun onFailure(call: Call<List<LeiserChannelDayProgramModel>>, t: Throwable) {

                AppUtils.dismissProgress()

            }

        })
    }

    /**
     * All seven arguments are forwarded in order as strings, including failedStreamServerId and
     * dvr. The server alone interprets them.
     */
    fun getStreamDataApi(context:Activity, streamKey:String, email:String,
        failedStreamServerId: String, channelId: String, quality: String,
        dvr: String) {

        AppUtils.showProgress(context)
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)

        val apiService = retrofitInstance?.create(ApiService::class.java)
        val call = apiService?.getStreamData(streamKey, email, failedStreamServerId, channelId,
            quality, dvr)

        // Unlike the other requests, this one posts even when the body is null, so observers
        // receive null on any non-success response or network failure and must handle it rather
        // than assume a stream model.
        call!!.enqueue(object : Callback<StreamDataModel> {

            override fun onResponse(

                call: Call<StreamDataModel>,
                response: Response<StreamDataModel>
            ) {
                AppUtils.dismissProgress()

                // A 401 returns before any assignment, so the stream holder keeps its old value
                // while the login screen opens.
                if (response.code() == 401) {

                    AppUtils.goToLogin(context)

                    return
                }

                Log.e("login res", Gson().toJson(response.body()))

                // Both branches assign the same body, so the holder always mirrors body(): null on
                // a non-2xx response, the model otherwise. Only the log output differs.
                if (response.body() == null) {
                    Log.e("error", response.errorBody().toString())
                    streamDataRes?.value = (response?.body())

                } else {
                    Log.e("success", response.body().toString())
                    streamDataRes?.value = (response?.body())
                }
            }

            override fun onFailure(call: Call<StreamDataModel>, t: Throwable) {
                AppUtils.dismissProgress()
                // Set to null explicitly, unlike the other requests, so a network failure reaches
                // observers the same way an empty response does.
                streamDataRes?.value = null
            }
        })
    }

}
