/*
 * Fetches the radio channel list through Retrofit and publishes either the list or an error
 * through LiveData, which RadioFragment observes. getRadioChannels marks loading through
 * BaseViewModel, builds ApiService from ApiAdapter's Retrofit instance and enqueues the request
 * asynchronously. Both callbacks stop loading before posting with postValue, which may be called
 * off the main thread.
 */
package com.pellenex.amazertvapp.fragments.radio

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserRadioChannel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class RadioViewModel: BaseViewModel() {

     val radioChannelListLiveData = MutableLiveData<List<LeiserRadioChannel>>()
     val error = MutableLiveData<String>()

     fun getRadioChannels(context: Activity) {
          startLoading()
          val retrofitInstance: Retrofit? = ApiAdapter().getRetrofitInstance(context)
          var call: Call<List<LeiserRadioChannel>>? = null
          // If no Retrofit instance comes back, call stays null and no request is made. Neither
          // LiveData then receives a value.
          if (retrofitInstance != null){
               val apiService = retrofitInstance.create(ApiService::class.java)
               if (apiService != null){
                    call = apiService.getRadiochannels()
               }
          }
          call?.enqueue(object : Callback<List<LeiserRadioChannel>> {
               override fun onResponse(
                    call: Call<List<LeiserRadioChannel>>,
                    response: Response<List<LeiserRadioChannel>>,
               ) {
                    stopLoading()
                    // Only a 2xx status counts as success here. Its parsed body is posted as the
                    // channel list.
                    if (response.isSuccessful){
                         radioChannelListLiveData.postValue(response.body())
                    }else{
                         // A non-2xx status posts a fixed string, so the observer cannot tell one
                         // error from another.
                         error.postValue("Error")
                    }
               }
               // Runs when the request cannot complete, such as a network error or a body that
               // cannot be parsed.
               override fun onFailure(call: Call<List<LeiserRadioChannel>>, t: Throwable) {
                    stopLoading()
                    error.postValue("Error")
               }
          })
     }
}
