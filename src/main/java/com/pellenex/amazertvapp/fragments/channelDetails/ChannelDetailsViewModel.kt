/*
 * Backs the channel details screen. It fetches a channel's stream data and a day's program list
 * over Retrofit, and sends add-recording, add-reminder and add/remove-favourite requests, each
 * reported through LiveData. The two fetch methods keep the arguments of their last request in
 * fields and return the same LiveData while those arguments repeat, replacing it when they change.
 * refreshScreen clears the day-program keys to force a reload, so getDayProgramApi must have run
 * first. The four action methods create a fresh LiveData per call and post "OK" or "Error". Every
 * request shows the AppUtils progress indicator, and both of its callbacks dismiss it.
 */
package com.pellenex.amazertvapp.fragments.channelDetails

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.utils.AppUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChannelDetailsViewModel : BaseViewModel() {


    /**
     * Stays null until the first getDayProgramApi call. After that it is replaced on each new
     * request and set back to null when a response has no body or the call fails. Replacing it
     * through the setter leaves observers on the old object without further values.
     */
    private var dayProgramRes: MutableLiveData<List<LeiserChannelDayProgramModel>>?=null
    fun getDayProgramRes(): MutableLiveData<List<LeiserChannelDayProgramModel>>? {
        return dayProgramRes
    }
    fun setDayProgramRes(dayProgramRes: MutableLiveData<List<LeiserChannelDayProgramModel>>?) {
        this.dayProgramRes = dayProgramRes
    }


    /**
     * Stays null until getStreamDataApi sends its first request. After that it holds the LiveData
     * of the latest key set.
     */
    private var streamDataRes: MutableLiveData<StreamDataModel>?=null
    fun getStreamDataRes(): MutableLiveData<StreamDataModel>? {
        return streamDataRes
    }
    fun setStreamDataRes(streamDataRes: MutableLiveData<StreamDataModel>?) {
        this.streamDataRes = streamDataRes
    }

    /**
     * The request methods here neither read nor write this LiveData. Its setter swaps the object
     * itself, so observers of the previous instance get no later values.
     */
    private var activeProgram = MutableLiveData<LeiserChannelDayProgramModel>()

    fun getActiveProgram(): MutableLiveData<LeiserChannelDayProgramModel> {
        return activeProgram
    }

    fun setActiveProgram(activeProgram: MutableLiveData<LeiserChannelDayProgramModel>) {
        this.activeProgram = activeProgram
    }


    /**
     * This and the next five fields hold the arguments of the last getStreamDataApi request, and
     * that method compares all six against its parameters. Changing one through a setter changes
     * whether the next call reuses the cached LiveData.
     */
    private var streamKey:String?=null
    fun getStreamKey(): String? {
        return streamKey
    }

    fun setStreamKey(streamKey: String?) {
        this.streamKey = streamKey
    }


    private var email:String?=null
    fun getEmail(): String? {
        return email
    }

    fun setEmail(email: String?) {
        this.email = email
    }


    private var failedStreamServerId:String?=null
    fun getFailedStreamServerId(): String? {
        return failedStreamServerId
    }

    fun setFailedStreamServerId(failedStreamServerId: String?) {
        this.failedStreamServerId = failedStreamServerId
    }


    private var channelId:String?=null
    fun getChannelId(): String? {
        return channelId
    }

    fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }


    private var quality:String?=null
    fun getQuality(): String? {
        return quality
    }

    fun setQuality(quality: String?) {
        this.quality = quality
    }


    private var dvr:String?=null
    fun getDvr(): String? {
        return dvr
    }

    fun setDvr(dvr: String?) {
        this.dvr = dvr
    }


    /**
     * Returns the cached LiveData when all six values equal those of the last request, so no
     * second request is sent; any difference starts a new one. A request that fails or is answered
     * without a body forgets its stream key, so the same call sends it again.
     */
    fun getStreamDataApi(
        context: Activity,
        streamKey: String,
        email: String,
        failedStreamServerId: String,
        channelId: String,
        quality: String,
        dvr: String
    ): LiveData<StreamDataModel> {



        // In order to prevent duplication in api call
        if (
            this.streamKey != streamKey ||
            this.email != email ||
            this.failedStreamServerId != failedStreamServerId ||
            this.channelId != channelId ||
            this.quality != quality ||
            this.dvr != dvr
        ){
            // The keys are stored before the request is sent, so a repeat call with the same
            // values returns this LiveData while the response is still pending.
            this.streamKey = streamKey
            this.email = email
            this.failedStreamServerId = failedStreamServerId
            this.channelId = channelId
            this.quality = quality
            this.dvr = dvr

            // A fresh LiveData per key set keeps observers of the previous stream from receiving
            // this result.
            streamDataRes = MutableLiveData<StreamDataModel>()

            AppUtils.showProgress(context)

            val call = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
                ?.getStreamData(streamKey, email, failedStreamServerId, channelId, quality, dvr)

            call!!.enqueue(object : Callback<StreamDataModel> {
                override fun onResponse(
                    call: Call<StreamDataModel>,
                    response: Response<StreamDataModel>
                ) {
                    AppUtils.dismissProgress()
                    // This runs before the 401 check, so a 401 with no body also clears the key.
                    // Since null never equals a String argument, the next call with the same six
                    // values sends a new request. For example, a 500 reply clears the key, and a
                    // repeat call refetches.
                    if (response.body() == null) this@ChannelDetailsViewModel.streamKey = null
                    // A 401 status sends the user to login and leaves the LiveData unset.
                    if (response.code() == 401) {
                        AppUtils.goToLogin(context)
                        return
                    }
                    // Gson serializes a null body as the text "null", so this logs even for error
                    // replies.
                    Log.e("login res", Gson().toJson(response.body()).toString())
                    // Both branches store the body, so on an error reply observers receive null
                    // and must handle it.
                    if (response.body() == null) {
                        Log.e("error", response.errorBody().toString())
                        streamDataRes?.value=response.body()
                    } else {
                        Log.e("success", response.body().toString())
                        streamDataRes?.value=response.body()
                    }
                }

                // Observers receive null, as for an error response.
                override fun onFailure(call: Call<StreamDataModel>, t: Throwable) {
                    AppUtils.dismissProgress()
                    this@ChannelDetailsViewModel.streamKey = null
                    streamDataRes?.value = null
                }
            })
        }

        // When all six keys match, this is the LiveData from the earlier request, possibly still
        // waiting for its response.
        return streamDataRes!!

    }






    /**
     * These are the keys of the last day-program request. They are public, and refreshScreen reads
     * and clears them.
     */
    var dayProgramCHannelId:String?=null
    var day:String?=null
    /**
     * Same caching rule as getStreamDataApi, keyed on channelId and day only. A request that fails
     * or is answered without a body drops its LiveData rather than its keys, which refreshScreen
     * still needs, so the same call sends it again.
     */
    fun getDayProgramApi(context: Activity,channelId:String,day:String) : LiveData<List<LeiserChannelDayProgramModel>>{
        // The null check is what makes a failed request retry. A failure leaves the keys in place,
        // so only the missing LiveData triggers a new request. For example, calling with ("5",
        // "x") twice sends one request, but after a failure the second call sends again.
        if(dayProgramRes == null || dayProgramCHannelId!=channelId || this.day!=day) {

            this.dayProgramCHannelId=channelId
            this.day=day

            dayProgramRes= MutableLiveData<List<LeiserChannelDayProgramModel>>()
            AppUtils.showProgress(context)
            val request = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
                ?.getDayProgram(
                    channelId,
                    day
                )
            request!!.enqueue(object : Callback<List<LeiserChannelDayProgramModel>> {
                override fun onResponse(
                    call: Call<List<LeiserChannelDayProgramModel>>,
                    response: Response<List<LeiserChannelDayProgramModel>>
                ) {
                    AppUtils.dismissProgress()
                    // Only the field is cleared. The LiveData already returned to the caller keeps
                    // no value, and because of the ?. below nothing is stored for this reply.
                    if (response.body() == null) dayProgramRes = null
                    if (response.code() == 401) {
                        AppUtils.goToLogin(context)
                        return
                    }
                    Log.e("login res", Gson().toJson(response.body()).toString())
                    if (response.body() != null) {
                        Log.e("success", response.body().toString())
                        dayProgramRes?.value = response.body()
                    }
                }

                override fun onFailure(call: Call<List<LeiserChannelDayProgramModel>>, t: Throwable) {
                    AppUtils.dismissProgress()
                    // Unlike the stream-data failure path, no null is delivered here. Observers
                    // simply receive nothing.
                    dayProgramRes = null
                }
            })
        }
        return dayProgramRes!!
    }




    // add program to recording
    private var recordingResponse=MutableLiveData<String>()
    /**
     * Returns the LiveData of the most recent addRecording call.
     */
    fun getRecordingResponse(): MutableLiveData<String> {
        return recordingResponse
    }
    fun setRecordingResponse(recordingResponse: MutableLiveData<String>) {
        this.recordingResponse = recordingResponse
    }
    fun addRecording(context: Activity,programId:String): MutableLiveData<String> {
        // A new LiveData per call keeps the previous "OK" or "Error" from being replayed to the
        // new caller's observer.
        recordingResponse= MutableLiveData()
        val liveData = recordingResponse
        AppUtils.showProgress(context)

        ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.addRecord(programId)?.enqueue(object :
            Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                AppUtils.dismissProgress()
                // Each call's result goes to the LiveData that call returned.
                if (response.errorBody() != null)
                    liveData.postValue("Error")
                else
                    liveData.postValue("OK")
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                AppUtils.dismissProgress()
                liveData.postValue("Error")
            }
        })

        return recordingResponse
    }




    //refresh screen after getting stream links
fun refreshScreen(context: Activity): LiveData<List<LeiserChannelDayProgramModel>>{
    // The keys are copied before being cleared. This requires an earlier getDayProgramApi call;
    // otherwise the !! below throws NullPointerException.
    val dayProgramChannelId = dayProgramCHannelId
    val day = this.day
    // With the keys null, getDayProgramApi sees a mismatch and reloads even though dayProgramRes
    // is still cached.
    dayProgramCHannelId=null
    this.day=null
    return getDayProgramApi(context,dayProgramChannelId!!,day!!)
}




    // add reminder for a program
    private var reminderResponse=MutableLiveData<String>()
    fun getReminderResponse(): MutableLiveData<String> {
        return reminderResponse
    }
    fun setReminderResponse(reminderResponse: MutableLiveData<String>) {
        this.reminderResponse = reminderResponse
    }
    /**
     * Sends channelId, the numeric programId and start as a JSON body. A fresh LiveData per call
     * holds its "OK" or "Error".
     */
    fun addReminder(context: Activity, channelId:String, programId:Long, startDate:String): LiveData<String> {
        reminderResponse= MutableLiveData()
        val liveData = reminderResponse
        // Any exception while building or sending the request is caught and ignored. The returned
        // LiveData then never receives a value.
        try {
            val params = JSONObject()
            params.put("channelId",channelId)
            params.put("programId",programId)
            params.put("start",startDate)

            AppUtils.showProgress(context)

            ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
                ?.addReminder(params.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                ?.enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        // The reminder list is refreshed on every HTTP response, including error
                        // ones, before progress is dismissed. A network failure does not trigger
                        // it.
                        MyApp.callReminderListApiAndSetAlarm()
                        AppUtils.dismissProgress()
                        if (response.errorBody()!=null)
                            liveData.postValue("Error")
                        else
                            liveData.postValue("OK")
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        AppUtils.dismissProgress()
                        liveData.postValue("Error")
                    }
                })
        }
        catch (e:Exception){}
        return reminderResponse
    }



    //add channel to favourite
    private var addToFavouriteCHannelRes= MutableLiveData<String>()
    fun getAddToFavouriteCHannelRes(): MutableLiveData<String> {
        return addToFavouriteCHannelRes
    }

    fun setAddToFavouriteCHannelRes(addToFavouriteCHannelRes: MutableLiveData<String>) {
        this.addToFavouriteCHannelRes = addToFavouriteCHannelRes
    }
    /**
     * Unlike addRecording, the callbacks post through the getter. The result therefore goes to
     * whatever LiveData the field holds when the response arrives: if a second call replaced it in
     * the meantime, the first result lands there.
     */
    fun addChannelToFavourite(context:Activity, channelId:String ): MutableLiveData<String> {
        addToFavouriteCHannelRes= MutableLiveData()
        AppUtils.showProgress(context)
        ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.addFavorite(channelId)?.enqueue(object :
            Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ){
                // isSuccessful means a 2xx status. Any other status, or a network failure, posts
                // "Error".
                if (response.isSuccessful) {
                    getAddToFavouriteCHannelRes().postValue("OK")
                } else {
                    getAddToFavouriteCHannelRes().postValue("Error")
                }
                AppUtils.dismissProgress()
            }
            override fun onFailure(call: Call<String?>, t: Throwable) {
                getAddToFavouriteCHannelRes().postValue("Error")
                AppUtils.dismissProgress()
            }
        })
        return addToFavouriteCHannelRes
    }


    //remove channel from favourite
    private var removeFromFavouriteChannelRes= MutableLiveData<String>()
    fun getRemoveFromFavouriteChannelRes(): MutableLiveData<String> {
        return removeFromFavouriteChannelRes
    }

    fun setRemoveFromFavouriteChannelRes(removeFromFavouriteChannelRes: MutableLiveData<String>) {
        this.removeFromFavouriteChannelRes = removeFromFavouriteChannelRes
    }

    /**
     * Follows the same pattern as addChannelToFavourite. The result is posted to the LiveData the
     * field holds when the callback runs, and progress is dismissed after posting.
     */
    fun removeFromFavourite(context: Activity, channelId:String ): MutableLiveData<String> {
        removeFromFavouriteChannelRes= MutableLiveData()
        AppUtils.showProgress(context)
        ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.removeFavorite(channelId)?.enqueue(object :
            Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ){
                if (response.isSuccessful) {
                    getRemoveFromFavouriteChannelRes().postValue("OK")
                } else {
                    getRemoveFromFavouriteChannelRes().postValue("Error")
                }
                AppUtils.dismissProgress()
            }
            override fun onFailure(call: Call<String?>, t: Throwable) {
                getRemoveFromFavouriteChannelRes().postValue("Error")
                AppUtils.dismissProgress()
            }
        })

        return removeFromFavouriteChannelRes
    }


}
