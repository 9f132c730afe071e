/*
 * Loads the list of recorded TV shows and deletes single recordings through Retrofit, reporting
 * results through two LiveData fields. Loading the list publishes only non-null bodies and
 * publishes nothing on failure or 401. Deleting always reports a string outcome. Every callback
 * path hides the progress indicator that the request shows.
 */
package com.pellenex.amazertvapp.viewmodels

import android.app.Activity
import android.util.Log
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.utils.AppUtils
import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordedVM : BaseObservable() {
    /**
     * Updated only by successful responses that have a body, so after a failure it keeps the
     * previous list.
     */
    var recordedShowRes: MutableLiveData<RecordedTVShowModel> = MutableLiveData()
    /**
     * Takes only the values OK or Error. postValue is used, so it can be set from any thread.
     */
    val recordDeleteResponse = MutableLiveData<String>()

    fun getRecordedshowApi( context: Activity ) {
        AppUtils.showProgress(context)
        val call =
            ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.getRecordedTVshowList( )
        call!!.enqueue(object : Callback<RecordedTVShowModel> {
            override fun onResponse( call: Call<RecordedTVShowModel>,
                response: Response<RecordedTVShowModel> ) {
                // Any exception from hiding the progress indicator, redirecting or publishing is
                // only printed, so the callback itself never throws.
                try {
                    AppUtils.dismissProgress()
                    if (response.code() == 401) {
                        AppUtils.goToLogin(context)
                    } else {
                        Log.e("RecordedVM", Gson().toJson(response.body()))
                        // A null body, for example from an error response, publishes nothing, so
                        // observers get no signal that the load failed.
                        if (response.body() != null ) {
                            Log.e("success", "${response.body()}")
                            recordedShowRes?.value = response.body()

                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // A transport failure only hides the indicator and leaves recordedShowRes unchanged.
            override fun onFailure(call: Call<RecordedTVShowModel>, t: Throwable) {
                try {
                    AppUtils.dismissProgress()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    fun deleteRecording( context: Activity,  programId: String) {
        AppUtils.showProgress(context)
       // The response is read as a plain String, and the outcome depends only on whether that
       // string equals OK.
       ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.removeRecord(programId)?.enqueue(object : Callback<String> {
           override fun onResponse(call: Call<String>, response: Response<String>) {
               AppUtils.dismissProgress()

               val removeRecordModel = response.body()
           // For example, a body of OK posts OK, while a body of ok, any other text, or a null
           // body from an error response posts Error.
           if(removeRecordModel!=null&&removeRecordModel=="OK"){
               recordDeleteResponse.postValue("OK")
           }else{
               recordDeleteResponse.postValue("Error")
           }
           }

           // A transport failure is reported as Error as well, so observers cannot tell it apart
           // from a rejected delete.
           override fun onFailure(call: Call<String>, t: Throwable) {
               AppUtils.dismissProgress()
               recordDeleteResponse.postValue("Error")
           }
       })
    }
}
