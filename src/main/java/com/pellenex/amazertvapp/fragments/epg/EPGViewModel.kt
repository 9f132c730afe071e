/*
 * Fetches one day's channel guide through Retrofit and hands it to observers through LiveData.
 * getChannelGuideData starts a request only when the day differs from the last one asked for, and
 * each time it puts a fresh LiveData in guideLiveData. The enqueued callback later posts the
 * filtered list, or an empty list when there is no body or the call fails, into that LiveData.
 */
package com.pellenex.amazertvapp.fragments.epg

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.GuideDataModel
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class EPGViewModel : ViewModel() {

    companion object {
        private val TAG = "EPGViewModel"
    }

    /**
     * Replaced on each new day, so an observer of an earlier instance gets no values for later
     * days.
     */
    var guideLiveData: MutableLiveData<List<GuideDataModel>> = MutableLiveData()
    /**
     * The last day requested; it is null until the first call, so the first call always fetches.
     */
    var day: String? = null

    /**
     * Returns the new LiveData when a fetch starts, else null. Example: "mon" fetches and returns
     * A, "mon" again returns null, then "tue" fetches and returns a new B, so callers must keep
     * the LiveData they got first.
     */
    fun getChannelGuideData(context: Context, day: String): LiveData<List<GuideDataModel>>? {
        Log.d(
            TAG,
            "getChannelGuideData() called with: context = $context, day = $day"
        )
        if (this.day == null || this.day != day) {
            this.day = day
            guideLiveData = MutableLiveData()

            val retrofit: Retrofit? = ApiAdapter().getRetrofitInstance(context)
            if (retrofit != null) {
                val apiService = retrofit.create(
                    ApiService::class.java
                )
                apiService?.getChannelGuideProgram(day)
                    ?.enqueue(object : Callback<List<GuideDataModel>?> {
                        override fun onResponse(
                            call: Call<List<GuideDataModel>?>,
                            response: Response<List<GuideDataModel>?>
                        ) {
                            // A 401 status sends the user to login and posts no value, so
                            // observers get nothing.
                            if (response.code() == 401) {
                                AppUtils.goToLogin(context)
                            } else {
                                if (response.body() != null) {
                                    var res: List<GuideDataModel>? = response.body()
                                    // The body is copied into a mutable list so matches can be
                                    // removed. Matches are gathered first and removed after the
                                    // loop, since removing from an ArrayList while a for loop runs
                                    // over it would throw ConcurrentModificationException.
                                    val removeCensorItem: ArrayList<GuideDataModel> =
                                        ArrayList<GuideDataModel>()
                                    var arrayListItemToRemove = ArrayList<GuideDataModel>()
                                    res?.let { removeCensorItem.addAll(it) }
                                    for (item in removeCensorItem) {
                                        // Items whose id equals one of these four exact strings
                                        // are dropped; any other id, null included, is kept.
                                        when (item.id) {
                                            "privatetv", "brazzerstv", "dorceltvhd", "hustlertv" -> arrayListItemToRemove.add(
                                                item
                                            )
                                            else -> {
                                            }
                                        }
                                    }
                                    removeCensorItem.removeAll(arrayListItemToRemove)

                                    // postValue can be called from any thread and delivers the
                                    // value on the main thread.
                                    guideLiveData.postValue(removeCensorItem)

                                } else {
                                    guideLiveData.postValue(listOf())
                                }
                            }
                        }

                        override fun onFailure(call: Call<List<GuideDataModel>?>, t: Throwable) {
                            guideLiveData.postValue(listOf())
                        }
                    })
            }
            return guideLiveData
        } else {
            return null
        }
    }
}
